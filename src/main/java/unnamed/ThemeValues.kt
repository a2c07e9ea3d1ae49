/*
 * Snapshots a MaterialTheme's colour scheme, typography and shapes into plain fields that Java can
 * read. Five colours are packed to Long at construction, and four text styles and one shape are
 * copied out. Colors also keeps the scheme itself for any colour not packed here.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/**
 * MaterialTheme's values for Java callers: the colour scheme [colorScheme], the typography
 * [typography] and the shapes [shapes]; colours are packed Color values.
 */
class ThemeValues(scheme: ColorScheme, typography: Typography, shapes: Shapes) {
    @JvmField val colorScheme = Colors(scheme)
    @JvmField val typography = TextStyles(typography)
    @JvmField val shapes = ShapeSet(shapes)

    class Colors(@JvmField val scheme: ColorScheme) {
        // The Color's ULong bits are reinterpreted as a Long, and Color(value.toULong()) turns
        // them back, as TintedIcons does with its tint.
        @JvmField val secondary: Long = scheme.secondary.value.toLong()
        @JvmField val onSurface: Long = scheme.onSurface.value.toLong()
        @JvmField val surfaceVariant: Long = scheme.surfaceVariant.value.toLong()
        @JvmField val onSurfaceVariant: Long = scheme.onSurfaceVariant.value.toLong()
        // Each packed field is read once in the constructor, so a later change to the scheme's
        // colours shows only through scheme.
        @JvmField val errorContainer: Long = scheme.errorContainer.value.toLong()
    }

    class TextStyles(typography: Typography) {
        @JvmField val titleLarge: TextStyle = typography.titleLarge
        @JvmField val titleMedium: TextStyle = typography.titleMedium
        @JvmField val bodyLarge: TextStyle = typography.bodyLarge
        @JvmField val bodyMedium: TextStyle = typography.bodyMedium
    }

    class ShapeSet(shapes: Shapes) {
        @JvmField val extraLarge: Shape = shapes.extraLarge
    }
}
