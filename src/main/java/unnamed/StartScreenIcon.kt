/*
 * Builds the house icon once and returns that same ImageVector on each call.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The start screen row's icon (a house). */
object StartScreenIcon {
    private val home by lazy {
        SettingsIcons.icon("home", 10f, 20f) {
            // Traces a door four units wide up to y 14, then the right wall up to the eave at y
            // 12.
            verticalLineTo(14f); horizontalLineTo(14f); verticalLineTo(20f); horizontalLineTo(19f); verticalLineTo(12f)
            horizontalLineTo(22f); lineTo(12f, 3f); lineTo(2f, 12f); horizontalLineTo(5f); verticalLineTo(20f); close()
        }
    }

    @JvmStatic
    fun icon(): ImageVector = home
}
