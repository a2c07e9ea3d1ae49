package unnamed

/** Which modifier nodes a hit test takes (compose-ui NodeCoordinator.HitTestSource). */
interface NodeFilter {
    /** Whether [f] takes events that fall outside its children's bounds. */
    fun isSupported(f: LayoutElement): Boolean

    /** Whether [f] is hit-tested at all. */
    fun isAvailable(f: LayoutElement): Boolean
}
