package unnamed

/** What a hit test looks for and how it descends (compose-ui NodeCoordinator.HitTestSource). */
interface HitTestTarget {
    /** Hit-tests the child node [ve] at [l], adding hits to [hw]. */
    fun writeEntry(ve: LayoutNode, l: Long, hw: HitTestResult, i: Int, z: Boolean)

    /** Whether the children of [ve] are hit-tested. */
    fun isEnabled(ve: LayoutNode): Boolean

    /** Whether a hit on [ve] is shared with its siblings. */
    fun shouldSkip(hw: HitTestResult, ve: LayoutNode): Boolean
}
