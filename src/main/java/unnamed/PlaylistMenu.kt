package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

/**
 * The playlist menu (PlayerActionButtons) in a material3 DropdownMenu shown while expanded.value is
 * true: add to playlist (onAddToPlaylist), download or cancel the download (PlaylistDownloadWorker),
 * remove downloads, keep or stop keeping a local copy, and by the playlist's type remove it from the
 * library (SAVED) or delete it (CREATED_BY_USER); onRemoved follows those two once the server took them,
 * onChanged the others once done on the device.
 */
@Composable
fun PlaylistMenu(
    playlist: PlaylistWithSongs,
    expanded: MutableState<Boolean>,
    onAddToPlaylist: () -> Unit,
    onRemoved: () -> Unit = {},
    onChanged: () -> Unit = {},
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val removed by rememberUpdatedState(onRemoved)
    val changed by rememberUpdatedState(onChanged)
    val actions = remember(playlist) { PlaylistActions(context, playlist, scope, { removed() }) { changed() } }
    val downloading by actions.downloading.collectAsState(false)
    DropdownMenu(expanded.value, onDismissRequest = { expanded.value = false }) {
        val entries = PlayerActionButtons(
            playlist,
            ItemContent { onAddToPlaylist() },
            ClickCallback { expanded.value = it as Boolean; Unit },
            downloading,
            ItemContent { actions.download() },
            ActionHandler { actions.cancelDownload() },
            ActionHandler { actions.removeDownloads() },
            ActionHandler { actions.stopLocalCopy() },
            ActionHandler { actions.keepLocalCopy() },
            ActionHandler { actions.delete() },
            ActionHandler { actions.removeFromLibrary() },
        )
        @Suppress("UNCHECKED_CAST")
        (entries as @Composable ColumnScope.() -> Unit)()
    }
}
