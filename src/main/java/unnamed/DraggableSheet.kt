package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope

/**
 * material3's SheetState as NestedFlingConnection uses it: a sheet dragged between anchors through
 * [dragState].
 */
class DraggableSheet(val dragState: SheetDragState) {
    /**
     * Flings the sheet with [velocity] through [flingBehavior], inside the drag state's anchored drag, and
     * returns the velocity the fling used.
     */
    suspend fun settle(flingBehavior: FlingBehavior, velocity: Float): Float {
        val state = dragState.state
        var left = velocity
        state.anchoredDrag { anchors ->
            val scope = object : ScrollScope {
                override fun scrollBy(pixels: Float): Float {
                    val before = state.requireOffset()
                    dragTo((before + pixels).coerceIn(anchors.minPosition(), anchors.maxPosition()))
                    return state.requireOffset() - before
                }
            }
            left = with(flingBehavior) { scope.performFling(velocity) }
        }
        return velocity - left
    }
}
