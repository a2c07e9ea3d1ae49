package unnamed

/** A text OffsetMapping's one direction: from an offset in the text to one in the shown text. */
fun interface CursorOffsetMapping {
    fun originalToTransformed(offset: Int): Int
}
