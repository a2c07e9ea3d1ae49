package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/** Packs a width and a height into Compose's DpSize. */
object SizePacking {
    @JvmStatic
    fun pack(width: Dp, height: Dp): DpSize = DpSize(width, height)
}
