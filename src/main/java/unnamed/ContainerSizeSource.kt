package unnamed

/** Gives the first container size of a window, when it is first read. */
fun interface ContainerSizeSource {
    fun get(): Duration
}
