package unnamed

/** Kotlin's check failure. */
object s52 {
    /** Throws IllegalStateException(message). */
    @JvmStatic
    fun c(message: String): Nothing = throw IllegalStateException(message)
}
