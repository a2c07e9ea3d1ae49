package unnamed

/**
 * A text field's undo history (Compose's UndoManager is internal): [id] is the capacity,
 * [primaryItems] the undo stack and [secondaryItems] the redo stack, holding [SongDetails].
 */
class UndoManager(val id: Int, val primaryItems: List<Any?>, val secondaryItems: List<Any?>) {
    companion object {
        /** Saves and restores an UndoManager, its items through [SongDetails.saver]. */
        @JvmField
        val saver: ObjectSerializer = MediaAdapter(19)
    }
}
