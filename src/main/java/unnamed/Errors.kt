package unnamed

/** Throw helpers. */
object Errors {
    /** Throws an IllegalStateException with [message]. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** Throws an IllegalArgumentException with [message]. */
    @JvmStatic
    fun failArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /** An IllegalStateException with [message], for the caller to throw. */
    @JvmStatic
    fun create(message: String): Throwable = IllegalStateException(message)
}
