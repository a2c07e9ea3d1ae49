package unnamed

/** Throw helpers of the iterators. */
object Exceptions {
    @JvmStatic
    fun throwNoSuchElement(): Nothing = throw NoSuchElementException()
}
