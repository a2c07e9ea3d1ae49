package unnamed

/** A polygon vertex: its packed offset (x in the high 32 bits, y in the low) and its rounding. */
data class PointNRound(
    val position: Long,
    val rounding: CornerRounding,
)
