package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The player screen's "play next": moves the player on to the item after [song], as long as [song]
 * is still the current one.
 */
class PlayNextTask(
    private val viewModel: PlaylistViewModel,
    private val song: Song,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = Pending.currentPlayer() ?: return
        if (Pending.currentSong()?.uid == song.uid) {
            controller.seekToNextMediaItem()
        }
    }
}
