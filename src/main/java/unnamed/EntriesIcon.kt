/*
 * Builds the playlist_add vector once, on the first get, through SettingsIcons.icon.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The add-to-playlist icon (playlist_add: three list bars and a plus). */
object EntriesIcon {
    private val icon by lazy {
        SettingsIcons.icon("playlist_add", 3f, 6f) {
            horizontalLineTo(15f); verticalLineTo(8f); horizontalLineTo(3f); close()
            // The bars span x 3–15 at y 10–12 and x 3–11 at y 14–16; the shorter bar clears the
            // plus.
            moveTo(3f, 10f); horizontalLineTo(15f); verticalLineTo(12f); horizontalLineTo(3f); close()
            moveTo(3f, 14f); horizontalLineTo(11f); verticalLineTo(16f); horizontalLineTo(3f); close()
            // The plus is x 17–19 over y 10–20, crossed by y 14–16 over x 13–23.
            moveTo(17f, 14f); verticalLineTo(10f); horizontalLineTo(19f); verticalLineTo(14f); horizontalLineTo(23f)
            verticalLineTo(16f); horizontalLineTo(19f); verticalLineTo(20f); horizontalLineTo(17f); verticalLineTo(16f)
            horizontalLineTo(13f); verticalLineTo(14f); close()
        }
    }

    @JvmStatic
    fun get(): ImageVector = icon
}
