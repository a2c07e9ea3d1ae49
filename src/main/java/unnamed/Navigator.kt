package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The state of the bottom sheet a content is shown in (material3 SheetState): the contents close
 * it by hiding it and then dismissing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class Navigator(val sheetState: SheetState) {
    val isVisible: Boolean
        get() = sheetState.isVisible

    suspend fun hide() = sheetState.hide()

    /** Hides the sheet in [scope]; once it is hidden, [onHidden] runs (it removes the sheet). */
    fun close(scope: CoroutineScope, onHidden: () -> Unit) {
        scope.launch { hide() }.invokeOnCompletion {
            if (!isVisible) onHidden()
        }
    }
}
