package unnamed

/** Path openings of the playlist menu's icons. */
object Paths {
    /** A new path that begins with moveTo(x, y). */
    @JvmStatic
    fun startAt(x: Float, y: Float): PathBuilder = PathBuilder(0).apply { moveTo(x, y) }
}
