package unnamed

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One playlist's screen state ([PlaylistState]): its songs as the songs loader gives them
 * (Loading with the count loaded so far, then Success(PlaylistWithSongs) or Failure; each song with the
 * files stored for it), and the search. The screen starts the loads ([load]).
 */
class PlaylistScreenModel(application: Application, private val info: PlaylistInfo) : AndroidViewModel(application) {
    private val repository = PlaylistRepository(application)
    private val settings = SettingsRepository(application)
    private var job: Job? = null

    val state = MutableStateFlow(PlaylistState(Loading, false, false, 0, "", false, false, false))

    /** Loads the songs again; [refresh] marks it as a pull to refresh. */
    fun load(refresh: Boolean) {
        job?.cancel()
        job = viewModelScope.launch {
            val current = settings.settings.first()
            state.update { PlaylistState.copy(it, null, refresh, false, 0, null, false, current.auth.cookie != null, false, 0xB5) }
            flow<Any?> {
                emitPlaylistWithSongs(PlaylistWithSongs(info, emptyList()), repository, current) { count ->
                    state.update { PlaylistState.copy(it, null, false, false, count, null, false, false, false, 0xF7) }
                }
            }.map { if (it is Success<*>) Success(PlaylistRepository.withStoredFiles(it.value as PlaylistWithSongs, repository.downloadedSongs)) else it }
                .flowOn(Dispatchers.IO).collect { outcome ->
                val screen = outcome as Outcome
                // A reload keeps the loaded songs (and the menus open over them) on screen until the new ones come.
                if (screen is Loading && !refresh && state.value.screenState is Success<*>) return@collect
                state.update { PlaylistState.copy(it, screen, refresh && screen is Loading, false, 0, null, false, false, false, 0xFC) }
            }
        }
    }

    /** Removes [song]'s row from the account's playlist, then loads the songs again. */
    fun remove(song: Song) {
        viewModelScope.launch {
            try {
                repository.remote.editPlaylist(info.id, settings.settings.first().auth, null, listOf(song.youtubeId to song.setVideoId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("UmihiPrint", "Removing the song failed", e)
            }
            load(false)
        }
    }

    /** Shows or hides the search field; hiding it clears the query. */
    fun showSearch(showing: Boolean) =
        state.update { PlaylistState.copy(it, null, false, false, 0, if (showing) it.searchQuery else "", showing, false, false, 0xCF) }

    fun search(query: String) = state.update { PlaylistState.copy(it, null, false, false, 0, query, false, false, false, 0xEF) }

    /** The songs [request] shows for the current search: those whose title or artists contain the query. */
    fun visibleSongs(request: PlaylistWithSongs): List<Song> {
        val query = state.value.searchQuery.trim()
        if (query.isEmpty()) return request.songs
        return request.songs.filter { it.title.contains(query, true) || it.artists.contains(query, true) }
    }
}
