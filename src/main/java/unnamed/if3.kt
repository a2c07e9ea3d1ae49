package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Compose's TextUndoManager (internal there): the staged edit [m] and the undo history [l]. */
class if3(first: SongDetails?, @JvmField val l: UndoManager) {
    @JvmField
    val m: MutableState<SongDetails?> = mutableStateOf(first)
}
