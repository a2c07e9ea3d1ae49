package unnamed

/** Throw helpers. */
object Errors {
    /** Throws an IllegalStateException with [message]. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** Throws an IllegalArgumentException with [message]. */
    @JvmStatic
    fun failArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
