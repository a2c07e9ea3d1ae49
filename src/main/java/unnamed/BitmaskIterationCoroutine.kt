/*
 * Yields every id in an IdBitSet as a lazy sequence: first any extra values, then each set bit of
 * the lower word, then of the upper word, each in ascending bit order.
 */
package unnamed

internal suspend fun SequenceScope<Long>.bitmaskIterate(set: IdBitSet) {
    val extra = set.extraValues
    if (extra != null) {
        for (value in extra) yield(value)
    }
    // Lower bits cover offset..offset+63, upper bits offset+64..offset+127
    if (set.lowerBits != 0L) {
        for (i in 0..<64) {
            if ((set.lowerBits and (1L shl i)) != 0L) yield(set.offset + i)
        }
    }
    if (set.upperBits != 0L) {
        for (i in 0..<64) {
            if (((1L shl i) and set.upperBits) != 0L) yield(set.offset + i + 64L)
        }
    }
}
