package unnamed

/** A merged class of small singletons (selected by [kind]) and helpers. */
class m62(@JvmField val kind: Byte) {
    companion object {
        /** Throws NoSuchElementException (an iterator with no next element). */
        @JvmStatic
        fun throwNoSuchElement(): Nothing = throw NoSuchElementException()
    }
}
