package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons built once on first use. */
object IconCache {
    @JvmField
    var keyboardArrowDown: ImageVector? = null
}
