/*
 * Draws the player screen from a PlaylistViewModel, collecting its state flow, its playing-range
 * flow and SharedFlags.derivedFlag, so each emission recomposes the screen. The controls act by
 * three routes: previous, play/pause and a queue click call Pending.player directly and do nothing
 * while it is null; next goes through model.playNext; auto-continue goes through
 * PlaylistViewModel.togglePlayback. The local volume flag decides whether VolumeSheet is composed
 * below the screen.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import android.app.Application
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ca.pritanex.umihi.music.R

/**
 * The player: the current song (title, artists, progress), previous / play-pause / next, the
 * volume panel, share and auto-continue, and the queue (a song in it plays from there). Its state is
 * PlaylistViewModel's.
 */
@Composable
fun PlayerScreen(application: Application) {
    // viewModel creates the model only on first use for this owner; later recompositions get the
    // same instance.
    val model = viewModel { PlaylistViewModel(application) }
    val state by model.stateFlow.collectAsState()
    val progress by model.playingRangeState.flow.collectAsState()
    // The cast is a precondition: stateFlow must hold a PlayerUiState, or the screen throws
    // ClassCastException.
    val ui = state as PlayerUiState
    // getOrNull turns a selectedIndex of -1, or one past the queue's end, into null, so the title
    // falls back to nothing_playing, the artists are empty and share does nothing.
    val song = ui.songs.getOrNull(ui.selectedIndex)
    var volume by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val autoContinue by SharedFlags.derivedFlag.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxWidth().padding(24.dp), Arrangement.spacedBy(12.dp), Alignment.CenterHorizontally) {
            // A 160 dp square tile; the artwork source is the song's local thumbnailPath, else
            // thumbnailHref, and null with no song.
            Box(
                Modifier.size(160.dp).aspectRatio(1f).clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceVariant),
                Alignment.Center,
            ) {
                Icon(AppIcons.music, null, Modifier.size(64.dp), MaterialTheme.colorScheme.onSurfaceVariant)
                // The song's artwork covers the note once loaded.
                artwork(null, song?.let { it.thumbnailPath ?: it.thumbnailHref }, Modifier.fillMaxSize())
            }
            Text(song?.title ?: stringResource(R.string.nothing_playing), style = MaterialTheme.typography.titleLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(song?.artists ?: "", color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // Same precondition as the state: playingRangeState must hold a PlaybackProgress.
            val position = progress as PlaybackProgress
            // For example, position 30000 and duration 120000 give 0.25; a duration of 0 (unknown)
            // gives 0 instead of dividing by zero, and a position past the duration is clamped to
            // 1.
            LinearProgressIndicator(
                { if (position.duration > 0f) (position.position / position.duration).coerceIn(0f, 1f) else 0f },
                Modifier.fillMaxWidth(),
            )
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                IconButton({ Pending.player?.seekToPreviousMediaItem() }) { Icon(AppIcons.previous, stringResource(R.string.previous)) }
                // Which action runs is decided by the player's live isPlaying, while the icon
                // follows ui.isPlaying, so the two can differ until the view model refreshes its
                // state.
                FilledIconButton({ Pending.player?.let { if (it.isPlaying) it.pause() else it.play() } }, Modifier.size(56.dp)) {
                    if (ui.isPlaying) Icon(AppIcons.pause, stringResource(R.string.pause)) else Icon(AppIcons.play, stringResource(R.string.play))
                }
                // Unlike previous, next is not sent to the player directly but through the view
                // model.
                IconButton({ model.playNext() }) { Icon(AppIcons.next, stringResource(R.string.next)) }
                // Setting the flag composes VolumeSheet at the end of this function.
                IconButton({ volume = true }) { Icon(VolumeIcon.get(), stringResource(R.string.volume)) }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                IconButton({ song?.let { PlaylistViewModel.shareSong(context, it) } }) { Icon(AppIcons.share, stringResource(R.string.share_song)) }
                // Checked state comes from SharedFlags.derivedFlag, so after a click the button
                // shows the new value only once that flow emits it.
                IconToggleButton(autoContinue, { PlaylistViewModel.togglePlayback() }) {
                    Icon(AppIcons.autoContinue, stringResource(R.string.auto_continue))
                }
            }
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            // A click starts that queue entry from 0 ms; only the row at ui.selectedIndex gets the
            // secondaryContainer colour, so with -1 no row is highlighted.
            itemsIndexed(ui.songs) { index, queued ->
                ListItem(
                    headlineContent = { Text(queued.title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                    modifier = Modifier.clickable { Pending.player?.seekTo(index, 0L) },
                    supportingContent = { Text(queued.artists, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                    colors = if (index == ui.selectedIndex) {
                        ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
                    } else {
                        ListItemDefaults.colors()
                    },
                )
            }
        }
    }
    // The sheet exists only while the flag is set; its dismiss callback clears the flag, which
    // removes it from composition.
    if (volume) {
        // skipPartiallyExpanded makes the sheet open fully rather than stopping half-way.
        val sheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Keyed on the sheet state, so the same Navigator is kept across recompositions while that
        // state lives.
        VolumeSheet(remember(sheet) { Navigator(sheet) }) { volume = false }
    }
}
