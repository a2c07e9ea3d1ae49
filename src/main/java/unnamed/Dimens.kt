package unnamed

/** Dp values for Java callers. */
object Dimens {
    /** 0 dp (a toggle button shape's "default" corner). */
    @JvmStatic
    fun zero(): Float = 0f
}
