package unnamed

import androidx.compose.ui.unit.dp

/** A grid's content padding: PaddingValues(start, top, end, bottom) in dp ([values]). */
class GridPaddingValues(start: Float, top: Float, end: Float, bottom: Float) {
    @JvmField
    val values = androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
}
