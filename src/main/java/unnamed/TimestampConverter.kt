package unnamed

/**
 * A time mapping, most likely media3's BinarySearchSeeker.SeekTimestampConverter (protected there),
 * whose timeUsToTargetTime is [map].
 */
interface TimestampConverter {
    fun map(value: Long): Long
}
