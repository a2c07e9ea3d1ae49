package unnamed

/** Which modifier nodes a hit test takes (compose-ui NodeCoordinator.HitTestSource). */
interface NodeFilter {
    /** Whether [node] takes events that fall outside its children's bounds. */
    fun interceptOutOfBoundsChildEvents(node: LayoutElement): Boolean

    /** Whether [node] is hit-tested at all. */
    fun shouldHitTest(node: LayoutElement): Boolean
}
