package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * What syncSelection launches for the new current song while PlayerUiState.r is set. Nothing in
 * the code sets r or tells what this loads for the song, so the body does nothing.
 */
class vh3(
    private val viewModel: PlaylistViewModel,
    private val song: Song,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
