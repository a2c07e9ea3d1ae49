package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The keep-a-local-copy icon (an outlined phone): shown while the playlist has no local copy. */
object ToggleOffIcon {
    private val icon by lazy {
        SettingsIcons.icon("phone_outline", 7f, 1f) {
            horizontalLineTo(17f); verticalLineTo(23f); horizontalLineTo(7f); close()
            moveTo(9f, 3f); verticalLineTo(19f); horizontalLineTo(15f); verticalLineTo(3f); close()
        }
    }

    @JvmStatic
    fun get(): ImageVector = icon
}
