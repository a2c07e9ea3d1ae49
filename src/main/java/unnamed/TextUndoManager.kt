package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Compose's TextUndoManager (internal there): the staged edit [stagingUndo] and the undo history [undoManager]. */
class TextUndoManager(first: TextUndoOperation?, @JvmField val undoManager: UndoManager) {
    @JvmField
    val stagingUndo: MutableState<TextUndoOperation?> = mutableStateOf(first)
}
