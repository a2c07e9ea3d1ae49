/*
 * Builds the icon lazily, once, through SettingsIcons.icon from two closed subpaths: a
 * straight-edged outline and then a curved shape drawn with a quad. Each call returns the same
 * ImageVector.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The audio offload row's icon (a speaker). */
object OffloadIcons {
    private val speaker by lazy {
        SettingsIcons.icon("speaker", 3f, 9f) {
            verticalLineTo(15f); horizontalLineTo(7f); lineTo(12f, 20f); verticalLineTo(4f); lineTo(7f, 9f); close()
            moveTo(14f, 8f); quadTo(17f, 12f, 14f, 16f); verticalLineTo(8f); close()
        }
    }

    @JvmStatic
    fun icon(): ImageVector = speaker
}
