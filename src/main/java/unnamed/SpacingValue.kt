package unnamed

/** A Dp ([value] in dp). */
class SpacingValue(@JvmField val value: Float) {
    companion object {
        @JvmStatic
        fun compare(a: Float, b: Float): Int = a.compareTo(b)
    }
}
