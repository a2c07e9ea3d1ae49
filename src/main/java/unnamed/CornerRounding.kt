package unnamed

/** How much a polygon corner is rounded (graphics-shapes CornerRounding). */
data class CornerRounding(
    val radius: Float = 0f,
    val smoothing: Float = 0f,
) {
    companion object {
        /** A sharp corner. */
        @JvmField
        val Unrounded = CornerRounding()
    }
}
