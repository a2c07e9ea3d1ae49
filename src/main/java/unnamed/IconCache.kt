package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons built once on first use. */
object IconCache {
    @JvmField
    var keyboardArrowDown: ImageVector? = null

    /** The playlist menu's cancel-download and remove-downloads icons. */
    @JvmField
    var cancel: ImageVector? = null

    @JvmField
    var fileDownloadOff: ImageVector? = null
}
