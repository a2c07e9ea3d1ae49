package unnamed

/** Path endings of the playlist menu's icons. */
object PathEdges {
    /** A reflective curve to (x, y), a horizontal line to h, then close. */
    @JvmStatic
    fun lineToHorizontal(path: VectorPathBuilder, x: Float, y: Float, h: Float) = PathSegments.closeBottom(path, x, y, h)
}
