package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The download icon (an arrow down onto a tray). */
object DownloadIcon {
    /** The same arrow as the check-for-updates row's ([UpdateIcons]). */
    @JvmStatic
    fun get(): ImageVector = UpdateIcons.icon()
}
