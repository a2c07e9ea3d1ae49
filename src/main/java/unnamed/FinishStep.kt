package unnamed

/** The end of a drag: the reached position, placed on the anchor, becomes the new start. */
class FinishStep(
    private val controller: PositionController,
    private val tracked: TrackedState,
    private val anchor: Anchor,
    private val kind: Int,
) {
    fun run() {
        tracked.start = controller.positionAt(anchor, tracked.current)
    }
}
