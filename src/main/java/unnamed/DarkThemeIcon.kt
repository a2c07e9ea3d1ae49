/*
 * Builds the dark-theme crescent icon lazily, on the first icon() call, and returns that one
 * instance afterwards.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The dark theme's icon (a crescent moon). */
object DarkThemeIcon {
    private val moon by lazy {
        SettingsIcons.icon("dark_mode", 12f, 3f) {
            quadTo(5f, 4f, 5f, 12f); quadTo(5f, 20f, 13f, 21f); quadTo(8f, 17f, 8f, 12f); quadTo(8f, 7f, 12f, 3f); close()
        }
    }

    @JvmStatic
    fun icon(): ImageVector = moon
}
