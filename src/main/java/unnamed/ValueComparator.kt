package unnamed

/** Tells whether two values count as equal. */
interface ValueComparator {
    fun areEqual(first: Any?, second: Any?): Boolean
}
