package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.util.packFloats

/**
 * Lets a draggable sheet take part in nested scrolling: vertical scroll deltas are dragged into
 * the sheet and flings settle it.
 */
class NestedFlingConnection(
    val sheet: DraggableSheet,
    val flingBehavior: FlingBehavior,
) : NestedScrollHandler {

    override fun preScroll(source: Int, availableLong: Long): Long {
        // The low 32 bits carry the delta as float bits.
        val delta = Float.fromBits((availableLong and 0xFFFFFFFF).toInt())
        // Only negative delta of source 1 is dragged. Anything else consumes nothing.
        if (!(delta < 0f && source == 1)) return 0L

        return sheet.dragState.drag(delta).toOffsetLong()
    }

    override fun postScroll(consumedLong: Long, availableLong: Long, source: Int): Long {
        val delta = Float.fromBits((availableLong and 0xFFFFFFFF).toInt())
        // Here any nonzero delta of source 1 is dragged, whichever direction.
        if (source != 1 || delta == 0f) return 0L

        return sheet.dragState.drag(delta).toOffsetLong()
    }

    override suspend fun postFling(consumedLong: Long, availableLong: Long): FlingVelocity {
        val available = FlingVelocity.y(availableLong)
        val settled = sheet.settle(flingBehavior, available)
        // X keeps the consumed value, and y is whatever settle returned.
        return FlingVelocity(packFloats(FlingVelocity.x(consumedLong), settled))
    }

    override suspend fun preFling(velocityLong: Long): FlingVelocity {
        val dragState = sheet.dragState
        val velocity = FlingVelocity.y(velocityLong)
        val offset = dragState.currentOffset()
        val minAnchor = dragState.anchors().minAnchor()
        // Only upward flings while the sheet is above its lowest anchor are consumed.
        if (velocity < 0f && offset > minAnchor) {
            sheet.settle(flingBehavior, velocity)
            return FlingVelocity(velocityLong)
        }
        return FlingVelocity(0L)
    }

    /**
     * Puts 0f in the high half and the receiver in the low half.
     */
    fun Float.toOffsetLong(): Long {
        val consumed = 0f
        val available = this
        return (java.lang.Float.floatToRawIntBits(consumed).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(available).toLong() and 4294967295L)
    }
}
