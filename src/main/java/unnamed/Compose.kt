package unnamed

/** Helpers of the persistent map's trie. */
object Compose {
    /** The 5 bits of [hash] that pick a slot at the trie level of [shift] (0, 5, ... 30). */
    @JvmStatic
    fun hashFragment(hash: Int, shift: Int): Int = (hash shr shift) and 31
}
