package unnamed

import androidx.compose.ui.unit.dp

/** PaddingValues(start, top, end, bottom) in dp under R8's constructor form ([values]). */
class PaddingValues(start: Float, top: Float, end: Float, bottom: Float) {
    @JvmField
    val values = androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
}
