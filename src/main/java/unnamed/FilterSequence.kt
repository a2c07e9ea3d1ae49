package unnamed

/** The stdlib's filtering sequence: keeps the items for which [predicate] returns [sendWhen]. */
@Suppress("UNCHECKED_CAST")
class FilterSequence(source: Sequence<Any?>, @JvmField val sendWhen: Boolean, predicate: Any) : Sequence<Any?> {
    private val sequence: Sequence<Any?> = (predicate as (Any?) -> Boolean).let { test ->
        source.filter { test(it) == sendWhen }
    }

    override fun iterator(): Iterator<Any?> = sequence.iterator()
}
