package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Shape

/**
 * MaterialTheme's values (colour scheme [a], typography [b], shapes [c]) under R8's names. The
 * fields keep R8's letters, which follow the declaration order of material3's ColorScheme,
 * Typography and Shapes; colours are packed Color values.
 */
class tu2(scheme: ColorScheme, typography: Typography, shapes: Shapes) {
    @JvmField val a = Colors(scheme)
    @JvmField val b = Type(typography)
    @JvmField val c = ShapeSet(shapes)

    class Colors(@JvmField val scheme: ColorScheme) {
        /** secondary. */
        @JvmField val f: Long = scheme.secondary.value.toLong()
        /** onSurface. */
        @JvmField val q: Long = scheme.onSurface.value.toLong()
        /** surfaceVariant. */
        @JvmField val r: Long = scheme.surfaceVariant.value.toLong()
        /** onSurfaceVariant. */
        @JvmField val s: Long = scheme.onSurfaceVariant.value.toLong()
        /** errorContainer. */
        @JvmField val y: Long = scheme.errorContainer.value.toLong()
    }

    class Type(typography: Typography) {
        /** titleLarge. */
        @JvmField val g = uc5(typography.titleLarge)
        /** titleMedium. */
        @JvmField val h = uc5(typography.titleMedium)
        /** bodyLarge. */
        @JvmField val j = uc5(typography.bodyLarge)
        /** bodyMedium. */
        @JvmField val k = uc5(typography.bodyMedium)
    }

    class ShapeSet(shapes: Shapes) {
        /** extraLarge. */
        @JvmField val e: Shape = shapes.extraLarge
    }
}
