package unnamed

/** Places and hit-tests one layer of a layout node (compose-ui's internal NodeCoordinator). */
interface Coordinator {
    /** Converts a packed position from the parent's space into this coordinator's space. */
    fun toLocal(position: Long): Long

    /** Hit-tests [position] (local, packed) for [source], adding hits to [result]. */
    fun hitTest(source: HitTestTarget, position: Long, result: HitTestResult, pointerType: Int, isInLayer: Boolean)

    companion object {
        /** The hit-test source that looks for semantics nodes. */
        val semanticsSource: HitTestTarget = PlaylistClient(0)
    }
}
