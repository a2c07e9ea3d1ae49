package unnamed

/** Collection helpers. */
object hf3 {
    /** listOf(vararg). */
    @JvmStatic
    fun R(vararg elements: Any?): List<Any?> = elements.asList()
}
