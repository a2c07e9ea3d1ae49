/*
 * Applies Compose layout size modifiers to a Modifier passed in, so Java callers can chain each
 * result into the next call. Float lengths are turned into dp; fractions pass through unchanged.
 * heightIn uses its mask to choose between setting only a maximum and setting both bounds.
 */
package unnamed

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers for Java callers, sizes in dp. */
object Sizes {
    /**
     * One shared instance, created when Sizes is first loaded, and reused by every caller.
     */
    @JvmField
    val FILL_MAX_WIDTH = FillModifier(Modifier.fillMaxWidth())

    /**
     * The fraction is of the maximum width, so 0.5f fills half of it.
     */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** fillMaxSize(fraction). */
    @JvmStatic
    fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /**
     * Sets width and height alike: 24f gives a 24 dp square.
     */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /**
     * Fixes the height exactly, unlike the overload below, which only sets a minimum.
     */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** defaultMinSize(minHeight = [minHeight] dp); mask bit 0 leaves the minimum width out. */
    @JvmStatic
    fun height(modifier: Modifier, minHeight: Float, mask: Int): Modifier = modifier.defaultMinSize(minHeight = minHeight.dp)

    /** heightIn(min, max); mask bit 1 leaves min unspecified. */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        if (mask and 1 != 0) modifier.heightIn(max = max.dp) else modifier.heightIn(min.dp, max.dp)
}
