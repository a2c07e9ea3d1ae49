package unnamed

/**
 * A set of ids as bitmaskIterate reads it: [lowerBits] holds offset..offset+63 and [upperBits]
 * offset+64..offset+127, one bit per id; [extraValues] are the ids outside those 128.
 */
class IdBitSet(
    @JvmField val upperBits: Long,
    @JvmField val lowerBits: Long,
    @JvmField val offset: Long,
    @JvmField val extraValues: LongArray?,
)
