package unnamed

import androidx.compose.ui.graphics.Color

/** SliderDefaults for Java callers: [colors] gives the default colours of a colour scheme. */
object SliderColorDefaults {
    /** material3's default slider colours (primary thumb and track, secondary-container inactive track). */
    @JvmStatic
    fun colors(colors: ThemeValues.Colors): SliderColorValues {
        val scheme = colors.scheme
        val disabled = scheme.onSurface.copy(alpha = 0.38f)
        return SliderColorValues(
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
