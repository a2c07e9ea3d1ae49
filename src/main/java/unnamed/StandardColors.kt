package unnamed

/** Packed Color values for Java callers (as [Colors]). */
object StandardColors {
    @JvmField
    val BLACK: Long = Colors.BLACK
}
