package unnamed

import androidx.compose.ui.graphics.Color

/** SliderDefaults under its R8 name: [f] gives the default colours of a colour scheme. */
class vt4 private constructor() {
    companion object {
        @JvmField
        val a = vt4()

        /** material3's default slider colours (primary thumb and track, secondary-container inactive track). */
        @JvmStatic
        fun f(colors: ThemeValues.Colors): pt4 {
            val scheme = colors.scheme
            val disabled = scheme.onSurface.copy(alpha = 0.38f)
            return pt4(
                packed(scheme.primary),
                packed(scheme.primary),
                packed(scheme.onPrimary),
                packed(scheme.secondaryContainer),
                packed(scheme.onSecondaryContainer),
                packed(disabled),
                packed(disabled),
                packed(scheme.inverseOnSurface),
                packed(scheme.onSurface.copy(alpha = 0.12f)),
                packed(disabled),
            )
        }

        private fun packed(color: Color): Long = color.value.toLong()
    }
}
