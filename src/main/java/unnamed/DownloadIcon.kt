package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The download icon (an arrow down onto a tray). */
object DownloadIcon {
    private val icon by lazy {
        SettingsIcons.icon("download", 5f, 20f) {
            horizontalLineTo(19f); verticalLineTo(18f); horizontalLineTo(5f); close()
            moveTo(19f, 9f); horizontalLineTo(15f); verticalLineTo(3f); horizontalLineTo(9f); verticalLineTo(9f)
            horizontalLineTo(5f); lineTo(12f, 16f); close()
        }
    }

    @JvmStatic
    fun get(): ImageVector = icon
}
