package unnamed

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors

/** The drag state of a DraggableSheet: compose-foundation's AnchoredDraggableState under the member names the sheet uses. */
class SheetDragState(val state: AnchoredDraggableState<*>) {
    /** Drags by [delta] (dispatchRawDelta); returns how much was used. */
    fun drag(delta: Float): Float = state.dispatchRawDelta(delta)

    /** The current offset (requireOffset). */
    fun currentOffset(): Float = state.requireOffset()

    fun anchors(): DraggableAnchors<*> = state.anchors
}

/** The position of the lowest anchor (minPosition). */
fun DraggableAnchors<*>.minAnchor(): Float = minPosition()
