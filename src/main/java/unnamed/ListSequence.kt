package unnamed

/** A list as a sequence (asSequence); [kind] is the merged class's variant. */
class ListSequence(private val list: List<Any?>, @JvmField val kind: Byte) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = list.iterator()
}
