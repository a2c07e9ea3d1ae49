package unnamed

/** Gives the first container size of a window, when it is first read. */
fun interface DurationSource {
    fun get(): Duration
}
