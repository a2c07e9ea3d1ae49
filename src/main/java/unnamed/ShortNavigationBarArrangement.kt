package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight

/**
 * A short navigation bar's item layout (material3's ShortNavigationBarArrangement): tag 9 gives
 * every item an equal share of the width, tag 8 keeps the items at their own widths, centred. The
 * bar is as high as its highest item (at least its minimum height), the items centred in it.
 */
class ShortNavigationBarArrangement(private val tag: Byte) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        if (measurables.isEmpty()) {
            return layout(width, constraints.minHeight) {}
        }
        val equal = tag.toInt() == 9 && constraints.hasBoundedWidth
        val share = width / measurables.size
        // Items take the height they need (the bar's available height is the whole window's).
        val placeables = measurables.map {
            it.measure(Constraints(if (equal) share else 0, share.coerceAtLeast(0), 0, Constraints.Infinity))
        }
        val height = constraints.constrainHeight(maxOf(constraints.minHeight, placeables.maxOf { it.height }))
        val total = placeables.sumOf { it.width }
        return layout(width, height) {
            var x = if (equal) 0 else (width - total) / 2
            for (placeable in placeables) {
                placeable.placeRelative(x, (height - placeable.height) / 2)
                x += if (equal) share else placeable.width
            }
        }
    }
}
