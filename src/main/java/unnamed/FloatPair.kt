package unnamed

/** compose-ui-util's packFloats: [first] in the high 32 bits, [second] in the low 32 bits. */
object FloatPair {
    fun pack(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
}
