package unnamed

/** Told of scroll progress and of a scroll that reached its limit. */
interface ScrollListener {
    fun onScrollProgress(currentX: Int, currentY: Int, dx: Int, dy: Int)

    fun onScrollLimit(currentX: Int, currentY: Int, dx: Int, isStart: Boolean)
}
