package unnamed

/** Sequence operators as the Java code calls them. */
object Sequences {
    @JvmStatic
    fun filter(sequence: Sequence<Any?>, predicate: Any): FilterSequence = FilterSequence(sequence, true, predicate)
}
