/*
 * Fills a LazyListScope with the add-to-playlist rows when invoked as a ClickCallback. Rows exist
 * only when status is a ContentState; every other state leaves the list empty. A row's checked
 * state is read from uiState.selectedItems on each composition, and both the row and its check box
 * only call control.toggle, so the tick changes once uiState changes.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The add-to-playlist sheet's list: one row per playlist of [status] with a check box, ticked
 * when the playlist is in [uiState]'s selection; a click ticks or unticks it.
 */
class PlaylistChoiceList(
    private val status: AsyncState,
    private val uiState: ScreenUiState,
    private val control: PlaybackControl,
    @Suppress("unused") private val tag: Byte,
) : ClickCallback {
    /**
     * scope must be a LazyListScope; anything else fails the cast.
     */
    override fun invoke(scope: Any?): Any? {
        val choices = (status as? ContentState)?.items.orEmpty()
        (scope as LazyListScope).items(choices, key = { it.id }) { choice ->
            val checked = choice.id in uiState.selectedItems
            Row(
                Modifier.fillMaxWidth().clickable { control.toggle(choice.id) }.padding(horizontal = 24.dp, vertical = 4.dp),
                Arrangement.spacedBy(16.dp),
                Alignment.CenterVertically,
            ) {
                // Same effect as clicking the row: both routes toggle the same id.
                Checkbox(checked, { control.toggle(choice.id) })
                Text(choice.title, style = MaterialTheme.typography.bodyLarge)
            }
        }
        // The callback's result is always Unit.
        return Unit
    }
}
