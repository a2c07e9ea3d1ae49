package unnamed

/**
 * One text edit for undo (Compose's TextUndoOperation is internal): at [id] (the index)
 * [primaryText] was replaced by [secondaryText]; the selections before and after are packed
 * TextRanges (start in the high 32 bits, end in the low 32 bits); [timestamp] is the edit time in ms.
 */
class SongDetails(
    val id: Int,
    val primaryText: String,
    val secondaryText: String,
    val startPacked: Long,
    val endPacked: Long,
    val timestamp: Long,
) {
    companion object {
        /** Saves and restores a SongDetails. */
        @JvmField
        val saver: ObjectSerializer = MediaAdapter(20)
    }
}
