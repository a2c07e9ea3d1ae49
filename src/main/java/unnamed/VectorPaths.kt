package unnamed

/** Path openings and endings of the settings icons. */
object VectorPaths {
    /** A new path that begins with moveTo(x, y). */
    @JvmStatic
    fun startAt(x: Float, y: Float): VectorPathBuilder = VectorPathBuilder().moveTo(x, y)

    /** Two smooth quadratic steps, to (x1, y1) and then (x2, y2), and close. */
    @JvmStatic
    fun finishPath(path: VectorPathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.reflectiveQuadTo(x1, y1)
        path.reflectiveQuadTo(x2, y2)
        path.close()
    }
}
