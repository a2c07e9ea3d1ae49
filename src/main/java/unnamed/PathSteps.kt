package unnamed

/** Path endings of the song menu's icons. */
object PathSteps {
    /** A reflective curve to (x, y), a horizontal line to h, then close. */
    @JvmStatic
    fun endSegment(path: VectorPathBuilder, x: Float, y: Float, h: Float) = PathEdges.lineToHorizontal(path, x, y, h)
}
