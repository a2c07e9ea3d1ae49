package unnamed

/** Kotlin runtime checks. */
object b92 {
    /** Intrinsics.areEqual: null-safe equals. */
    @JvmStatic
    fun k(first: Any?, second: Any?): Boolean = first == second
}
