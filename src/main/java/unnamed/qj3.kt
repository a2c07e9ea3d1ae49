package unnamed

/** An OffsetMapping under its R8 name: from an offset in the text to one in the shown text. */
fun interface qj3 {
    fun originalToTransformed(offset: Int): Int
}
