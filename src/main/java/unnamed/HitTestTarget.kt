package unnamed

/** What a hit test looks for and how it descends (compose-ui NodeCoordinator.HitTestSource). */
interface HitTestTarget {
    /** Hit-tests the child node [layoutNode] at [pointerPosition], adding hits to [hitTestResult]. */
    fun childHitTest(layoutNode: LayoutNode, pointerPosition: Long, hitTestResult: HitTestResult, pointerType: Int, isInLayer: Boolean)

    /** Whether the children of [parentLayoutNode] are hit-tested. */
    fun shouldHitTestChildren(parentLayoutNode: LayoutNode): Boolean

    /** Whether a hit on [layoutNode] is shared with its siblings. */
    fun shareWithSiblings(hitTestResult: HitTestResult, layoutNode: LayoutNode): Boolean
}
