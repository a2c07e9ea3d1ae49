package unnamed

/** The bottom edge of the phone-outline icons. */
object PathSegments {
    /** A smooth quadratic step to (x, y), a horizontal line to [toX], and close. */
    @JvmStatic
    fun closeBottom(path: VectorPathBuilder, x: Float, y: Float, toX: Float) {
        path.reflectiveQuadTo(x, y)
        path.horizontalLineTo(toX)
        path.close()
    }
}
