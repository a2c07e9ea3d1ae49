package unnamed

/** Throw helpers for failed argument and state checks. */
object CheckFailures {
    /** Throws IllegalArgumentException (a failed argument check). */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    /** Throws IllegalStateException (a failed state check). */
    @JvmStatic
    fun error(message: String): Nothing = throw IllegalStateException(message)

    /** An iterator's collection was changed behind its back. */
    @JvmStatic
    fun throwConcurrentModification(): Nothing = throw ConcurrentModificationException()
}
