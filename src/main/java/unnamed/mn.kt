package unnamed

/** Kotlin precondition failures. */
object mn {
    /** Throws IllegalArgumentException(message). */
    @JvmStatic
    fun h(message: String): Nothing = throw IllegalArgumentException(message)

    /** Throws IllegalStateException(message). */
    @JvmStatic
    fun i(message: String): Nothing = throw IllegalStateException(message)
}
