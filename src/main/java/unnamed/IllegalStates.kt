package unnamed

/** Throws IllegalStateException, as the compiled lambdas do on an impossible resume. */
object IllegalStates {
    @JvmStatic
    fun raise(message: String): Nothing = throw IllegalStateException(message)
}
