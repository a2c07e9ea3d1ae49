package unnamed

/**
 * Kotlin precondition failures (companion); an instance is the alignment tag R8 passes with a
 * spaced arrangement ([qn]).
 */
class mn(@JvmField val tag: Byte) {
    companion object {
        /** Throws IllegalArgumentException(message). */
        @JvmStatic
        fun h(message: String): Nothing = throw IllegalArgumentException(message)

        /** Throws IllegalStateException(message). */
        @JvmStatic
        fun i(message: String): Nothing = throw IllegalStateException(message)
    }
}
