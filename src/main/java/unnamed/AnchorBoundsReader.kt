package unnamed

/** Reads a tooltip's anchor bounds (the LayoutCoordinates kept in [bounds], or null before layout). */
class AnchorBoundsReader(private val bounds: MutableValue, @JvmField val tag: Byte) : () -> Any? {
    override fun invoke(): Any? = bounds.value
}
