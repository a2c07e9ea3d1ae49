package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

/**
 * The MaterialTheme values the sheet bodies read through [SheetTheme.LOCAL]: text styles
 * (titleMedium, bodyMedium) and the secondary text colour (onSurfaceVariant, a packed Color).
 */
class ThemeHolder(colorScheme: ColorScheme, typography: Typography) {
    @JvmField val colors = Colors(colorScheme)
    @JvmField val typography = Styles(typography)

    /** The tonal pair a group toggle button is drawn in (DispatchLambda kind 9; packed Color values). */
    @JvmField val tones = Tones(colorScheme.secondaryContainer.value.toLong(), colorScheme.onSecondaryContainer.value.toLong())

    /** Two colours: the [container] and its [content]. */
    class Tones(@JvmField val container: Long, @JvmField val content: Long)

    class Colors(scheme: ColorScheme) {
        @JvmField val secondary: Long = scheme.onSurfaceVariant.value.toLong()
    }

    class Styles(typography: Typography) {
        @JvmField val titleStyle = TextStyleHolder(typography.titleMedium)
        @JvmField val bodyStyle = TextStyleHolder(typography.bodyMedium)
    }
}
