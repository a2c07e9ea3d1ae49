package unnamed

import androidx.compose.foundation.gestures.FlingBehavior as SettleSpec

/**
 * Lets a draggable sheet take part in nested scrolling: vertical scroll deltas are dragged into
 * the sheet and flings settle it.
 */
class NestedFlingConnection(
    val scrollContext: DraggableSheet,
    val decaySpec: SettleSpec,
) : NestedScrollHandler {

    override fun preFlingOld(type: Int, velocityLong: Long): Long {
        // The low 32 bits carry the velocity as float bits.
        val velocity = Float.fromBits((velocityLong and 0xFFFFFFFF).toInt())
        // Only negative velocity of type 1 is dragged. Anything else consumes nothing.
        if (!(velocity < 0f && type == 1)) return 0L

        return scrollContext.dragState.drag(velocity).toVelocityLong()
    }

    override fun preFling(consumedLong: Long, velocityLong: Long, type: Int): Long {
        val velocity = Float.fromBits((velocityLong and 0xFFFFFFFF).toInt())
        // Here any nonzero velocity of type 1 is dragged, whichever direction.
        if (type != 1 || velocity == 0f) return 0L

        return scrollContext.dragState.drag(velocity).toVelocityLong()
    }

    override suspend fun postFling(consumedLong: Long, availableLong: Long): FlingVelocity {
        val available = FlingVelocity.y(availableLong)
        val settled = scrollContext.settle(decaySpec, available)
        // X keeps the consumed value, and y is whatever settle returned.
        return FlingVelocity(FloatPair.pack(FlingVelocity.x(consumedLong), settled))
    }

    override suspend fun fling(velocityLong: Long): FlingVelocity {
        val dragState = scrollContext.dragState
        val velocity = FlingVelocity.y(velocityLong)
        val offset = dragState.currentOffset()
        val minAnchor = dragState.anchors().minAnchor()
        // Only upward flings while the sheet is above its lowest anchor are consumed.
        if (velocity < 0f && offset > minAnchor) {
            scrollContext.settle(decaySpec, velocity)
            return FlingVelocity(velocityLong)
        }
        return FlingVelocity(0L)
    }

    /**
     * Puts 0f in the high half and the receiver in the low half.
     */
    fun Float.toVelocityLong(): Long {
        val consumed = 0f
        val available = this
        return (java.lang.Float.floatToRawIntBits(consumed).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(available).toLong() and 4294967295L)
    }
}
