package unnamed

/** Kotlin's when-expression failure. */
object pc0 {
    /** Throws NoWhenBranchMatchedException. */
    @JvmStatic
    fun h(): Nothing = throw NoWhenBranchMatchedException()
}
