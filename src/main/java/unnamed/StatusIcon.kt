package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The delete-playlist icon (a bin with its lid). */
object StatusIcon {
    private val icon by lazy {
        SettingsIcons.icon("delete", 6f, 7f) {
            horizontalLineTo(18f); verticalLineTo(21f); horizontalLineTo(6f); close()
            moveTo(9f, 3f); horizontalLineTo(15f); verticalLineTo(4f); horizontalLineTo(19f); verticalLineTo(6f)
            horizontalLineTo(5f); verticalLineTo(4f); horizontalLineTo(9f); close()
        }
    }

    @JvmStatic
    fun get(): ImageVector = icon
}
