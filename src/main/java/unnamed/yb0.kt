package unnamed

/** Kotlin collection helpers. */
object yb0 {
    /** getOrNull: the element at [index], or null when the index is outside the list. */
    @JvmStatic
    fun w0(index: Int, list: List<*>): Any? = list.getOrNull(index)
}
