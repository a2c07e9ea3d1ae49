package unnamed

/** Packed Color values for Java callers (as [Colors]). */
object Color2 {
    @JvmField
    val BLACK: Long = Colors.BLACK
}
