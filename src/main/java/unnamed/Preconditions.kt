package unnamed

/** Throw helpers for failed state checks. */
object Preconditions {
    @JvmStatic
    fun throwIllegalState(): Nothing = throw IllegalStateException()
}
