package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The add-to-playlist sheet's Add: adds [song] to the ticked playlists; when the server took it,
 * runs [onChanged], hides the sheet and dismisses it.
 */
class AddToPlaylistAction(
    @Suppress("unused") private val uiState: ScreenUiState,
    private val control: PlaybackControl,
    private val song: Song,
    private val onChanged: ItemContent,
    private val scope: CoroutineScope,
    private val navigator: Navigator,
    private val dismiss: ItemContent,
) : ItemContent {
    override fun invoke() {
        scope.launch {
            if (control.save(song)) {
                onChanged.invoke()
                navigator.close(scope) { dismiss.invoke() }
            }
        }
    }
}
