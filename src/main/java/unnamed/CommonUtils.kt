package unnamed

/** Size and range helpers. */
object CommonUtils {
    /**
     * The smaller of dst/src over the two axes of packed sizes (two Float bit patterns: width high,
     * height low): the scale that fits src inside dst (compose ContentScale.Fit).
     */
    @JvmStatic
    fun minScale(srcSize: Long, dstSize: Long): Float = Math.min(
        Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt()),
        Float.fromBits(dstSize.toInt()) / Float.fromBits(srcSize.toInt())
    )

    /** Throws ArrayIndexOutOfBoundsException unless [offset, offset + byteCount) lies within [0, size). */
    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}
