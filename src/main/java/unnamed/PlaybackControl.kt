package unnamed

import android.content.Context
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The add-to-playlist sheet's model: it loads the playlists a song can be added to
 * (PlaylistClient.getAddToPlaylistOptions with the signed-in account), keeps which of them are
 * ticked, adds the song to the ticked ones and creates new playlists. Work runs on [scope].
 */
class PlaybackControl(
    context: Context,
    private val scope: CoroutineScope,
    private val client: PlaylistClient = PlaylistClient(0),
    private val songs: List<Song>? = null,
) {
    private val settings = SettingsRepository(context.applicationContext)

    val state = MutableStateFlow(ScreenUiState())

    private suspend fun auth(): ClientContext = settings.settings.first().auth

    /** (Re)loads the playlists for [song]; ticks of playlists still offered are kept. */
    fun load(song: Song) {
        state.update { it.copy(status = LoadingState) }
        scope.launch {
            try {
                val choices = client.getAddToPlaylistOptions(song.youtubeId, auth())
                val ids = choices.map { it.id }.toSet()
                state.update { ScreenUiState(ContentState(choices), it.loading, it.selectedItems intersect ids) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("UmihiPlaylists", "Loading the playlists failed", e)
                state.update { it.copy(status = ErrorState(e)) }
            }
        }
    }

    /** Ticks or unticks the playlist [id]. */
    fun toggle(id: String) {
        state.update { it.copy(selectedItems = if (id in it.selectedItems) it.selectedItems - id else it.selectedItems + id) }
    }

    fun clearSelection() {
        state.update { it.copy(selectedItems = emptySet()) }
    }

    /** Adds [song] (or, when given, [songs]) to every ticked playlist; false (and the error shown) when the server refused. */
    suspend fun save(song: Song): Boolean {
        val ids = state.value.selectedItems
        state.update { it.copy(loading = true) }
        return try {
            val auth = auth()
            val videoIds = songs?.map { it.youtubeId } ?: listOf(song.youtubeId)
            for (id in ids) client.editPlaylist(id, auth, videoIds)
            state.update { it.copy(loading = false, selectedItems = emptySet()) }
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("UmihiPlaylists", "Adding the song failed", e)
            state.update { it.copy(status = ErrorState(e), loading = false) }
            false
        }
    }

    /** Creates a playlist; it is added to the list, ticked, and then [onCreated] runs. */
    fun createPlaylist(title: String, description: String, privacy: PlaylistOptions, onCreated: () -> Unit) {
        state.update { it.copy(loading = true) }
        scope.launch {
            val created = try {
                client.createPlaylist(title, description, privacy, auth())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("UmihiPlaylists", "Creating the playlist failed", e)
                state.update { it.copy(status = ErrorState(e), loading = false) }
                return@launch
            }
            state.update { ui ->
                if (created == null) return@update ui.copy(loading = false)
                val choice = PlaylistChoice(created.id.removePrefix("VL"), created.title)
                val items = (ui.status as? ContentState)?.items.orEmpty()
                ScreenUiState(ContentState(listOf(choice) + items), false, ui.selectedItems + choice.id)
            }
            if (created != null) onCreated()
        }
    }
}
