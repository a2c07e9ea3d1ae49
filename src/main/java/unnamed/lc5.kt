package unnamed

/** A TextRange under its R8 name, packed as start (high 32 bits) and end (low 32 bits). */
class lc5(@JvmField val packed: Long) {
    val start: Int get() = (packed shr 32).toInt()

    val end: Int get() = packed.toInt()

    override fun equals(other: Any?) = other is lc5 && other.packed == packed

    override fun hashCode() = packed.hashCode()

    companion object {
        /** collapsed: start equals end. */
        @JvmStatic
        fun d(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()
    }
}
