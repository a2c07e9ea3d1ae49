// The sheets and menus of ScreenContentLambda, as plain composables for the app's screens.
//
// @Composable fun SongMenu(song: Song, expanded: MutableState<Boolean>, onGoToArtist: (() -> Unit)? = null,
//         onRemove: (() -> Unit)? = null, queue: List<Song> = listOf(song))
//     The song menu (kind 4) in a material3 DropdownMenu shown while expanded.value is true (put it in a
//     Box next to the button that sets expanded.value = true): play (plays queue from the song), play next,
//     add to playlist (opens AddToPlaylistSheet), go to artist and remove (only when given), download
//     (SongActions.download: enqueues SongDownloadWorker; only while the song is not downloaded).
// @Composable fun AddToPlaylistSheet(song: Song, onDismiss: () -> Unit, onChanged: () -> Unit = {}, songs: List<Song>? = null)
//     ModalBottomSheet with kind 0: the song header, the account's playlists to tick (PlaybackControl
//     loads them with PlaylistClient), "New playlist" (opens the create form; the new playlist is
//     ticked), Cancel / Add (adds the song, or songs when given, to the ticked playlists). onChanged follows each change the
//     server took (a playlist created, the song added); onDismiss removes the sheet.
// @Composable fun CreatePlaylistSheet(onSubmit: (title: String, description: String, privacy: PlaylistOptions) -> Unit,
//         onDismiss: () -> Unit)
//     ModalBottomSheet with kind 2: title, description, visibility, Cancel / Create (Create, enabled once
//     the title is not blank, hands the values to onSubmit and then runs onDismiss).
// @Composable fun ErrorReportSheet(title: String, message: String, details: String, onDismiss: () -> Unit)
//     ModalBottomSheet with kind 1: bug icon + title, message, "Copy details" (copies details to the
//     clipboard) and "Close".
// @Composable fun LinkCards(links: List<LinkItem>, header: LinkItem, onHeaderClick: () -> Unit,
//         route: (LinkItem) -> Any, navHost: NavHost, title: MutableState<String>,
//         padding: PaddingValues = PaddingValues(), topBarHeight: Dp = 0.dp)
//     Kind 3: a LazyVerticalGrid (cells of at least 150 dp) of link cards under a top bar: the header card
//     runs onHeaderClick; a link card sets title.value to its title and pushes route(link) on navHost.
// @Composable fun PlaylistMenu(playlist: PlaylistWithSongs, expanded: MutableState<Boolean>,
//         onAddToPlaylist: () -> Unit, onRemoved: () -> Unit = {}, onChanged: () -> Unit = {})   (PlaylistMenu.kt)
//     The playlist menu (PlayerActionButtons) in a material3 DropdownMenu shown while expanded.value is true
//     (put it in a Box next to the button that sets it): add to playlist (onAddToPlaylist: open the
//     add-to-playlist sheet for its songs), download / cancel download (PlaylistActions: PlaylistDownloadWorker
//     as unique work), remove downloads, keep / stop keeping a local copy (PlaylistInfo.isSaved), and by
//     PlaylistInfo.status: SAVED -> remove from library, CREATED_BY_USER -> delete; onRemoved runs after those two,
//     onChanged after the others' changes on the device.
// Shared types: Navigator(sheetState) (hide then dismiss), NavHost(backStack: MutableList<Any>),
//     LinkItem(title, subtitle, thumbnail) + LinkItem.menuEntry(text, onClick, icon) (a DropdownMenuItem),
//     ItemContent (= () -> Unit, Java interface: ItemContent { ... }), ComposeFunction (= Function3),
//     ObservableState(MutableState) / ReadOnlyState, NodeUpdates (Updater.set for Java layout bodies).
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun SongMenu(
    song: Song,
    expanded: MutableState<Boolean>,
    onGoToArtist: (() -> Unit)? = null,
    onRemove: (() -> Unit)? = null,
    queue: List<Song> = listOf(song),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var adding by remember { mutableStateOf(false) }
    val menuState = remember(expanded) { ObservableState(expanded) }
    val menu = ScreenContentLambda(
        ItemContent { SongActions.play(queue, song) },
        ItemContent { SongActions.playNext(song) },
        ItemContent { adding = true },
        onGoToArtist?.let { ItemContent { it() } },
        onRemove?.let { ItemContent { it() } },
        ItemContent { scope.launch { SongActions.download(context, song) } },
        menuState,
        song,
    )
    SheetTheme.provide {
        DropdownMenu(expanded.value, { expanded.value = false }) { menu.invoke(this, currentComposer, 0) }
    }
    if (adding) AddToPlaylistSheet(song, onDismiss = { adding = false })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddToPlaylistSheet(song: Song, onDismiss: () -> Unit, onChanged: () -> Unit = {}, songs: List<Song>? = null) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val control = remember(song.youtubeId) { PlaybackControl(context, scope, songs = songs) }
    LaunchedEffect(control) { control.load(song) }
    val ui by control.state.collectAsState()
    val dialog = remember { ObservableState(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val navigator = remember(sheetState) { Navigator(sheetState) }
    ModalBottomSheet(onDismiss, sheetState = sheetState) {
        val body = ScreenContentLambda(ui, control, song, dialog, ItemContent { onChanged() }, scope, navigator, ItemContent { onDismiss() })
        val column = this
        SheetTheme.provide { body.invoke(column, currentComposer, 0) }
    }
}

@Composable
fun CreatePlaylistSheet(onSubmit: (title: String, description: String, privacy: PlaylistOptions) -> Unit, onDismiss: () -> Unit) {
    CreatePlaylistForm(
        { title, description, option -> onSubmit(title as String, description as String, (option as OptionEntry).privacy); onDismiss() },
        onDismiss,
    )
}

/** The create-playlist form (kind 2) in a sheet; [onSubmit] gets the title, description and OptionEntry. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CreatePlaylistForm(onSubmit: ComposeFunction, onDismiss: () -> Unit) {
    val resources = LocalContext.current.resources
    val title = remember { ObservableState("") }
    val description = remember { ObservableState("") }
    val expanded = remember { ObservableState(false) }
    val option = remember { ObservableState(OptionEntry.of(PlaylistOptions.PRIVATE, resources)) }
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val navigator = remember(sheetState) { Navigator(sheetState) }
    ModalBottomSheet(onDismiss, sheetState = sheetState) {
        val body = ScreenContentLambda(title, description, expanded, option, scope, navigator, ItemContent { onDismiss() }, onSubmit)
        val column = this
        SheetTheme.provide { body.invoke(column, currentComposer, 0) }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ErrorReportSheet(title: String, message: String, details: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val clipboard = LocalClipboard.current
    val copy = remember(clipboard) { ErrorReportClipboard(clipboard) }
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val navigator = remember(sheetState) { Navigator(sheetState) }
    ModalBottomSheet(onDismiss, sheetState = sheetState) {
        val body = ScreenContentLambda(title, message, scope, context, details, copy, navigator, ItemContent { onDismiss() })
        val column = this
        SheetTheme.provide { body.invoke(column, currentComposer, 0) }
    }
}

@Composable
fun LinkCards(
    links: List<LinkItem>,
    header: LinkItem,
    onHeaderClick: () -> Unit,
    route: (LinkItem) -> Any,
    navHost: NavHost,
    title: MutableState<String>,
    padding: PaddingValues = PaddingValues(0.dp),
    topBarHeight: Dp = 0.dp,
) {
    val titleState = remember(title) { ObservableState(title) }
    val body = ScreenContentLambda(
        BoxPadding(padding), SpacingValue(topBarHeight.value), header, ItemContent { onHeaderClick() },
        ArrayList(links), ClickCallback { route(it as LinkItem) }, navHost, titleState,
    )
    SheetTheme.provide { body.invoke(null, currentComposer, 0) }
}

/** A sheet's header: [icon] and [title] (titleLarge) in a row; [color] 0 = the theme's colours. */
@Composable
internal fun SheetHeader(icon: ImageVector, title: String, modifier: Modifier?, color: Long) {
    val tint = if (color == 0L) Color.Unspecified else Color(color.toULong())
    Row(modifier ?: Modifier, Arrangement.spacedBy(16.dp), Alignment.CenterVertically) {
        Icon(icon, null, tint = if (tint == Color.Unspecified) MaterialTheme.colorScheme.primary else tint)
        Text(title, color = tint, style = MaterialTheme.typography.titleLarge)
    }
}
