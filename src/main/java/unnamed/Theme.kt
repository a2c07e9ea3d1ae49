/*
 * Reads a material3 colour scheme and typography once, when constructed, into fixed fields: three
 * colours packed as Long values and two text styles.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The theme values the setting rows read: colours as packed Color values and text styles. */
class Theme(colorScheme: ColorScheme, typography: Typography) {
    @JvmField val colors = Colors(colorScheme)
    @JvmField val typography = Styles(typography)

    class Colors(scheme: ColorScheme) {
        // The icon and the subtitle both come from onSurfaceVariant, so they always hold the same
        // packed value.
        @JvmField val iconColor: Long = scheme.onSurfaceVariant.value.toLong()
        @JvmField val titleColor: Long = scheme.onSurface.value.toLong()
        @JvmField val subtitleColor: Long = scheme.onSurfaceVariant.value.toLong()
    }

    class Styles(typography: Typography) {
        /**
         * Styles are stored as given, with no copy or change.
         */
        @JvmField val titleStyle: TextStyle = typography.titleMedium
        @JvmField val subtitleStyle: TextStyle = typography.bodyMedium
    }
}
