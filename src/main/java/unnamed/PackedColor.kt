package unnamed

/** A Color as its packed value ([value]). */
class PackedColor(@JvmField val value: Long) {
    companion object {
        /** Color.Unspecified's packed value. */
        @JvmField
        val UNSPECIFIED: Long = 16L
    }
}
