package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow body that loads one playlist with its songs (emitPlaylistWithSongs): Loading, then
 * Success(the playlist with its songs) or Failure. The completion argument is the compiled
 * lambda's (null).
 */
class PlaylistLoadLambda(
    private val detail: PlaylistWithSongs,
    private val repository: PlaylistRepository,
    private val settings: AppSettings,
    private val onProgress: (Int) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitPlaylistWithSongs(detail, repository, settings, onProgress)
    }
}
