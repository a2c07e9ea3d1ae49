package unnamed

/**
 * One text edit for undo (Compose's TextUndoOperation is internal): at [index]
 * [preText] was replaced by [postText]; the selections before and after are packed
 * TextRanges (start in the high 32 bits, end in the low 32 bits); [timeInMillis] is the edit time in ms.
 */
class TextUndoOperation(
    val index: Int,
    val preText: String,
    val postText: String,
    val preSelection: Long,
    val postSelection: Long,
    val timeInMillis: Long,
) {
    companion object {
        /** Saves and restores a TextUndoOperation. */
        @JvmField
        val saver: ObjectSerializer = MediaAdapter(20)
    }
}
