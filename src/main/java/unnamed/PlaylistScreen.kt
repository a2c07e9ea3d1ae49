/*
 * Shows one playlist through a PlaylistScreenModel kept per playlist id. The model's state picks
 * what is drawn: the song list, an error with a retry button, or a spinner with the count loaded
 * so far. Loads start from this screen: a WorkManager watch reloads when the number of ended works
 * changes, and retry and the playlist menu call load too. SongList shows only the songs matching
 * the search, but hands the full song list to playback, the song menus and the add sheet.
 */
package unnamed

import android.app.Application
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import ca.pritanex.umihi.music.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * A playlist's songs: a header (title, song count, play, the playlist menu) and the songs, each
 * with its song menu (in the account's own playlist, with "Remove from playlist"); a song plays the
 * playlist from it and opens the player. The songs load on entering, after the menus' changes and
 * each time a download (WorkManager work) ends.
 */
@Composable
fun PlaylistScreen(holder: NavHolder, info: PlaylistInfo, application: Application) {
    // The key gives each playlist its own model in the same store. Without it, a second playlist
    // would get the first one's model, since the factory only runs when no model exists under the
    // key.
    val model = viewModel(key = "playlist:" + info.id) { PlaylistScreenModel(application, info) }
    LaunchedEffect(model) {
        val ended = WorkQuery.fromStates(WorkInfo.State.SUCCEEDED, WorkInfo.State.FAILED, WorkInfo.State.CANCELLED)
        // Mapping to the count of ended works and dropping repeats reloads only when a work
        // finishes, e.g. when the count goes from 3 to 4. Updates that leave the count the same do
        // nothing. The first count collected gives the first load.
        WorkManager.getInstance(application).getWorkInfosFlow(ended).map { it.size }.distinctUntilChanged().collect { model.load(false) }
    }
    val state by model.state.collectAsState()
    // Any screen state other than Success or Failure is drawn as still loading.
    when (val screen = state.screenState) {
        is Success<*> -> SongList(holder, screen.value as PlaylistWithSongs, model, state)
        is Failure -> Column(
            Modifier.fillMaxSize().padding(24.dp),
            Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            Alignment.CenterHorizontally,
        ) {
            Text(screen.error.message ?: stringResource(R.string.unexpected_error))
            // Retry loads with refresh set, unlike the automatic reloads.
            Button({ model.load(true) }) { Text(stringResource(R.string.retry)) }
        }
        else -> Column(
            Modifier.fillMaxSize(),
            Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator()
            // The count comes from the loader's progress callback and stays hidden until at least
            // one song has loaded.
            if (state.loadedSongsCount > 0) Text(stringResource(R.string.loading_songs, state.loadedSongsCount))
        }
    }
}

@Composable
private fun SongList(holder: NavHolder, request: PlaylistWithSongs, model: PlaylistScreenModel, state: PlaylistState) {
    // Only the rows follow the search. The header count, Play, playback positions and the add
    // sheet use every song in request.songs.
    val songs = model.visibleSongs(request)
    // Kept as a MutableState object rather than a delegate so that PlaylistMenu can open and close
    // it itself.
    val menu = remember { mutableStateOf(false) }
    var adding by remember { mutableStateOf(false) }
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            Column(Modifier.fillMaxWidth().padding(16.dp), Arrangement.spacedBy(8.dp)) {
                Text(request.playlist.title, style = MaterialTheme.typography.headlineSmall)
                Text(stringResource(R.string.song_count, request.songs.size), color = MaterialTheme.colorScheme.onSurfaceVariant)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Button({ Pending.start(request, 0); holder.open(EntryHolder.Player) }, enabled = request.songs.isNotEmpty()) {
                        Icon(AppIcons.play, null)
                        Text(stringResource(R.string.play))
                    }
                    IconButton({ model.showSearch(!state.showingSearch) }) { Icon(AppIcons.search, stringResource(R.string.search)) }
                    // The downloaded songs playlist gets no playlist menu.
                    if (request.playlist.id != EntryHolder.DOWNLOADED_ID) {
                        Box {
                            IconButton({ menu.value = true }) { Icon(AppIcons.more, stringResource(R.string.more_options)) }
                            // The menu's callbacks: adding opens the add sheet below, leaving pops
                            // this screen off the back stack, and a change reloads the songs.
                            PlaylistMenu(request, menu, { adding = true }, { holder.backStack.pop() }) { model.load(false) }
                        }
                    }
                }
                if (state.showingSearch) {
                    OutlinedTextField(state.searchQuery, { model.search(it) }, Modifier.fillMaxWidth(), singleLine = true)
                }
            }
        }
        if (songs.isEmpty()) {
            item { Text(stringResource(R.string.no_songs), Modifier.padding(24.dp)) }
        }
        // Only a playlist created by the user offers removal in each song menu.
        val owned = request.playlist.status == PlaylistType.CREATED_BY_USER
        // A row keeps its key across reloads (a reloaded song has a new uid), so an open menu stays open.
        itemsIndexed(songs, key = { _, song -> song.setVideoId ?: song.youtubeId }) { _, song ->
            SongRow(song, request.songs, if (owned) ({ model.remove(song) }) else null) {
                // The position is looked up in the full list because a filtered row's index
                // differs. With a search, row 0 may be the sixth song, so playback starts at index
                // 5.
                Pending.start(request, request.songs.indexOf(song))
                holder.open(EntryHolder.Player)
            }
        }
    }
    val first = request.songs.firstOrNull()
    // The sheet needs a first song, so an empty playlist never shows it even when adding is set.
    if (adding && first != null) AddToPlaylistSheet(first, onDismiss = { adding = false }, songs = request.songs)
}

/** A song: title and artists, its song menu (with [onRemove] when given) behind the more button; a click runs [onClick]. */
@Composable
internal fun SongRow(song: Song, queue: List<Song>, onRemove: (() -> Unit)?, onClick: () -> Unit) {
    // Each row remembers whether its menu is open, and the row key keeps that across reloads.
    val expanded = remember { mutableStateOf(false) }
    ListItem(
        headlineContent = { Text(song.title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = Modifier.clickable(onClick = onClick),
        supportingContent = { Text(song.artists, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        leadingContent = { Icon(AppIcons.music, null) },
        trailingContent = {
            Box {
                IconButton({ expanded.value = true }) { Icon(AppIcons.more, stringResource(R.string.more_options)) }
                SongMenu(song, expanded, onRemove = onRemove, queue = queue)
            }
        },
    )
}
