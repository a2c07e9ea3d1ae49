package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One playlist's screen state ([PlaylistState]): its songs as the songs loader gives them
 * (Loading with the count loaded so far, then Success(DownloadRequest) or Failure), and the search.
 */
class PlaylistScreenModel(application: Application, private val info: PlaylistInfo) : AndroidViewModel(application) {
    private val repository = PlaylistRepository(application)
    private val settings = SettingsRepository(application)
    private var job: Job? = null

    val state = MutableStateFlow(PlaylistState(Loading, false, false, 0, "", false, false, false))

    init {
        load(false)
    }

    /** Loads the songs again; [refresh] marks it as a pull to refresh. */
    fun load(refresh: Boolean) {
        job?.cancel()
        job = viewModelScope.launch {
            val current = settings.settings.first()
            state.update { PlaylistState.copy(it, null, refresh, false, 0, null, false, current.auth.cookie != null, false, 0xB5) }
            flow<Any?> {
                emitPlaylistWithSongs(DownloadRequest(info, emptyList()), repository, current) { count ->
                    state.update { PlaylistState.copy(it, null, false, false, count, null, false, false, false, 0xF7) }
                }
            }.flowOn(Dispatchers.IO).collect { outcome ->
                val screen = outcome as Outcome
                state.update { PlaylistState.copy(it, screen, refresh && screen is Loading, false, 0, null, false, false, false, 0xFC) }
            }
        }
    }

    /** Shows or hides the search field; hiding it clears the query. */
    fun showSearch(showing: Boolean) =
        state.update { PlaylistState.copy(it, null, false, false, 0, if (showing) it.searchQuery else "", showing, false, false, 0xCF) }

    fun search(query: String) = state.update { PlaylistState.copy(it, null, false, false, 0, query, false, false, false, 0xEF) }

    /** The songs [request] shows for the current search: those whose title or artists contain the query. */
    fun visibleSongs(request: DownloadRequest): List<Song> {
        val query = state.value.searchQuery.trim()
        if (query.isEmpty()) return request.songs
        return request.songs.filter { it.title.contains(query, true) || it.artists.contains(query, true) }
    }
}
