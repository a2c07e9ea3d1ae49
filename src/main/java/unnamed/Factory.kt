package unnamed

/**
 * compose-ui's ContentScale on packed values: [combine] is computeScaleFactor, with both Sizes and
 * the ScaleFactor as two Float bit patterns in a Long (x in the high 32 bits, y in the low 32).
 */
interface Factory {
    fun combine(srcSize: Long, dstSize: Long): Long
}
