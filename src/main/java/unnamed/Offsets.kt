package unnamed

/** Arithmetic on offsets packed as x in the high 32 bits and y in the low 32 bits. */
object Offsets {
    fun minus(a: Long, b: Long): Long = pack(x(a) - x(b), y(a) - y(b))

    fun plus(a: Long, b: Long): Long = pack(x(a) + x(b), y(a) + y(b))

    fun times(factor: Float, a: Long): Long = pack(x(a) * factor, y(a) * factor)

    /** The distance from the origin. */
    fun distance(a: Long): Float = Math.sqrt((x(a) * x(a) + y(a) * y(a)).toDouble()).toFloat()

    private fun x(a: Long): Float = Float.fromBits((a shr 32).toInt())

    private fun y(a: Long): Float = Float.fromBits((a and 0xffffffffL).toInt())

    private fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
