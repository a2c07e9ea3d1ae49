package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Compose's Arrangement.HorizontalOrVertical in the merged class's terms: [spacingDp] is the spacing in dp,
 * [arrangeHorizontally] the horizontal arrange and [arrangeVertically] the vertical arrange.
 */
interface HorizontalOrVerticalArrangement : Arrangement.HorizontalOrVertical {
    fun spacingDp(): Float

    fun arrangeHorizontally(density: Density, size: Int, sizes: IntArray, layoutDirection: LayoutDirection, positions: IntArray)

    fun arrangeVertically(density: Density, size: Int, sizes: IntArray, positions: IntArray)

    override val spacing: Dp
        get() = spacingDp().dp

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        arrangeHorizontally(this, totalSize, sizes, layoutDirection, outPositions)

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        arrangeVertically(this, totalSize, sizes, outPositions)
}
