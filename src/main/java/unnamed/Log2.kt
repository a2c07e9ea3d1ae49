package unnamed

/** Throw helpers for failed argument checks. */
object Log2 {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun g(message: String): Nothing = throw IllegalArgumentException(message)

    /** Throws IllegalStateException (a failed state check). */
    @JvmStatic
    fun error(message: String): Nothing = throw IllegalStateException(message)

    /** An iterator's collection was changed behind its back. */
    @JvmStatic
    fun throwConcurrentModification(): Nothing = throw ConcurrentModificationException()
}
