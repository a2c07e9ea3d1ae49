package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Collects the songs table; kind 1 puts each list into [owner]'s state. */
class SongsCollector(private val owner: PrintViewModel, @JvmField val kind: Int) : FlowCollector<List<Song>> {
    override suspend fun emit(value: List<Song>) {
        owner.uiState.update { it.copy(songs = value) }
    }
}
