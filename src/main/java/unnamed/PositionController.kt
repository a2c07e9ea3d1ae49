package unnamed

/** Places a drag: the drag position (packed) for a pointer [position] (a packed Offset) on [anchor]. */
fun interface PositionController {
    fun positionAt(anchor: Anchor, position: Long): Long
}
