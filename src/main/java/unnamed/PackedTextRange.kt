package unnamed

/** A TextRange for Java callers, packed as start (high 32 bits) and end (low 32 bits). */
class PackedTextRange(@JvmField val packed: Long) {
    val start: Int get() = (packed shr 32).toInt()

    val end: Int get() = packed.toInt()

    override fun equals(other: Any?) = other is PackedTextRange && other.packed == packed

    override fun hashCode() = packed.hashCode()

    companion object {
        /** collapsed: start equals end. */
        @JvmStatic
        fun isCollapsed(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()
    }
}
