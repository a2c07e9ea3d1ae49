package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** A Compose Density as the code calls it. */
class ScreenDensity(@JvmField val density: Density) {
    /** [px] pixels in dp. */
    fun toDp(px: Int): Dp = with(density) { px.toDp() }
}
