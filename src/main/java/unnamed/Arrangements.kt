package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Compose's arrangements for Java callers, and its Arrangement placements (internal there): each
 * places [sizes] within [totalSize] into [outPositions], mirrored when [reverseInput] is true.
 */
object Arrangements {
    /** Arrangement.Start. */
    @JvmField
    val START: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Top. */
    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Center (vertical use). */
    @JvmField
    val CENTER: Arrangement.Vertical = Arrangement.Center

    /** Arrangement.SpaceBetween. */
    @JvmField
    val SPACE_BETWEEN: Arrangement.Horizontal = Arrangement.SpaceBetween

    @JvmStatic
    fun placeCenter(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) =
        place(Arrangement.Center, totalSize, sizes, outPositions, reverseInput)

    @JvmStatic
    fun placeSpaceBetween(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) =
        place(Arrangement.SpaceBetween, totalSize, sizes, outPositions, reverseInput)

    @JvmStatic
    fun placeSpaceEvenly(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) =
        place(Arrangement.SpaceEvenly, totalSize, sizes, outPositions, reverseInput)

    // A horizontal arrangement places right-to-left with reverseInput = true; these three do not
    // use the density.
    private fun place(
        arrangement: Arrangement.HorizontalOrVertical,
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray,
        reverseInput: Boolean
    ) {
        val direction = if (reverseInput) LayoutDirection.Rtl else LayoutDirection.Ltr
        with(arrangement) { Density(1f).arrange(totalSize, sizes, direction, outPositions) }
    }
}
