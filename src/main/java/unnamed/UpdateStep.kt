package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The moving part of a drag: follows the first pointer until it is released, moving the tracked
 * position (a packed Offset) by each pointer move and telling the listener.
 */
class UpdateStep(
    private val controller: PositionController,
    private val tracked: TrackedState,
    private val listener: UpdateListener,
    private val scope: PointerInputScope,
) {
    suspend fun run() {
        scope.awaitPointerEventScope {
            while (true) {
                val change = awaitPointerEvent().changes.firstOrNull() ?: break
                if (!change.pressed) break
                val delta = change.position - change.previousPosition
                change.consume()
                tracked.current = packedOffsetPlus(tracked.current, delta.x, delta.y)
                listener.onUpdate(tracked.current)
            }
        }
    }

    private fun packedOffsetPlus(packed: Long, dx: Float, dy: Float): Long {
        val x = Float.fromBits((packed shr 32).toInt()) + dx
        val y = Float.fromBits((packed and 0xffffffffL).toInt()) + dy
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
