package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Compose's Arrangement placements (internal there): each places [sizes] within [totalSize] into
 * [outPositions], mirrored when [reverseInput] is true.
 */
object sn {
    /** Arrangement.Start. */
    @JvmField
    val a = an4(Arrangement.Start)

    /** Arrangement.Top. */
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Center (vertical use). */
    @JvmField
    val d: Arrangement.Vertical = Arrangement.Center

    /** Arrangement.SpaceBetween. */
    @JvmField
    val f = an4(Arrangement.SpaceBetween)

    /** placeCenter. */
    @JvmStatic
    fun a(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) =
        place(Arrangement.Center, totalSize, sizes, outPositions, reverseInput)

    /** placeSpaceBetween. */
    @JvmStatic
    fun d(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) =
        place(Arrangement.SpaceBetween, totalSize, sizes, outPositions, reverseInput)

    /** placeSpaceEvenly. */
    @JvmStatic
    fun e(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) =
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
