package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Compose's Arrangement.HorizontalOrVertical in the merged class's terms: [b] is the spacing in dp,
 * [d] the horizontal arrange and [m] the vertical arrange.
 */
interface rv4 : Arrangement.HorizontalOrVertical {
    fun b(): Float

    fun d(density: Density, size: Int, sizes: IntArray, layoutDirection: LayoutDirection, positions: IntArray)

    fun m(density: Density, size: Int, sizes: IntArray, positions: IntArray)

    override val spacing: Dp
        get() = b().dp

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        d(this, totalSize, sizes, layoutDirection, outPositions)

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        m(this, totalSize, sizes, outPositions)
}
