package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The stop-keeping-a-local-copy icon (a filled phone): shown while the playlist is kept on the device. */
object Checks {
    private val toggleOn by lazy {
        SettingsIcons.icon("phone_filled", 7f, 1f) {
            horizontalLineTo(17f); verticalLineTo(23f); horizontalLineTo(7f); close()
        }
    }

    @JvmStatic
    fun toggleOnIcon(): ImageVector = toggleOn
}
