package unnamed

/** Kotlin's empty list (emptyList()). */
object f81 {
    @JvmField
    val l: List<Nothing> = emptyList()
}
