package unnamed

/** Kotlin collection helpers. */
object zb0 {
    /** collectionSizeOrDefault: the size of a collection, [default] for other iterables. */
    @JvmStatic
    fun k0(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
