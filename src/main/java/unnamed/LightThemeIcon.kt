package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The light theme's icon (a sun). */
object LightThemeIcon {
    private val sun by lazy {
        SettingsIcons.icon("light_mode", 12f, 6f) {
            lineTo(18f, 12f); lineTo(12f, 18f); lineTo(6f, 12f); close()
            moveTo(11f, 1f); horizontalLineTo(13f); verticalLineTo(4f); horizontalLineTo(11f); close()
            moveTo(11f, 20f); horizontalLineTo(13f); verticalLineTo(23f); horizontalLineTo(11f); close()
            moveTo(1f, 11f); horizontalLineTo(4f); verticalLineTo(13f); horizontalLineTo(1f); close()
            moveTo(20f, 11f); horizontalLineTo(23f); verticalLineTo(13f); horizontalLineTo(20f); close()
        }
    }

    @JvmStatic
    fun icon(): ImageVector = sun
}
