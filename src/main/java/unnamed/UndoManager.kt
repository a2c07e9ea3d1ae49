package unnamed

/**
 * A text field's undo history (Compose's UndoManager is internal): [capacity] is the capacity,
 * [undoStack] the undo stack and [redoStack] the redo stack, holding [TextUndoOperation].
 */
class UndoManager(val capacity: Int, val undoStack: List<Any?>, val redoStack: List<Any?>) {
    companion object {
        /** Saves and restores an UndoManager, its items through [TextUndoOperation.saver]. */
        @JvmField
        val saver: ObjectSerializer = MediaAdapter(19)
    }
}
