/*
 * Builds the home screen from three composables that share one NavHolder: the scaffold reads the
 * holder's section for its title and body, the bottom bar writes it, and the top bar and song row
 * open entries through it. The playlists section reloads by bumping an attempt counter that keys
 * its loading effect. The song row reads the player's queue, index and playing flag from Pending's
 * flows, and it calls the player directly to toggle playback.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ShortNavigationBarDefaults
import androidx.compose.material3.ShortNavigationBarItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ca.pritanex.umihi.music.R
import kotlinx.coroutines.flow.first

/**
 * The sections screen ([SectionRenderer.render]'s body): a top bar (the player, the settings), the
 * section the bottom bar picks (the account's playlists, or the downloaded songs), and under it the
 * current song with its volume panel, whose sheet [navigator] closes.
 */
@Composable
fun HomeSections(holder: NavHolder, navigator: Navigator) {
    // The title and the body both go by this one read of the section.
    val section = holder.section
    // The top bar and the content both take zero window insets, so neither one adds system-bar
    // padding of its own.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(section.label)) },
                actions = {
                    IconButton({ holder.open(EntryHolder.Player) }) { Icon(AppIcons.music, stringResource(R.string.now_playing)) }
                    IconButton({ holder.open(EntryHolder.Settings) }) { Icon(AppIcons.settings, stringResource(R.string.settings)) }
                },
                windowInsets = WindowInsets(0),
            )
        },
        bottomBar = {
            Column {
                // This draws nothing while no song is current, and then only the section bar
                // shows.
                NowPlayingBar(holder, navigator)
                SectionBar(holder)
            }
        },
        contentWindowInsets = WindowInsets(0),
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // Each section's body fills the padded box.
            when (section) {
                AppSection.PLAYLISTS -> PlaylistsSection(holder)
                AppSection.DOWNLOADS -> {
                    // The downloads are shown as an ordinary playlist screen whose key is
                    // DOWNLOADED_ID, and the localized title is its name.
                    val title = stringResource(R.string.downloaded_songs)
                    val application = LocalContext.current.applicationContext as android.app.Application
                    // remember(title) builds a new PlaylistInfo only when the title string
                    // changes, for example on a locale change.
                    PlaylistScreen(holder, remember(title) { PlaylistInfo(EntryHolder.DOWNLOADED_ID, title) }, application)
                }
            }
        }
    }
}

/**
 * The bottom bar: material3's ShortNavigationBar (its surface and colours) whose items, one
 * ShortNavigationBarItem per section, DispatchLambda kind 10 lays out (insets padding, 64 dp
 * minimum height, a selectable group, equal widths).
 */
@Composable
private fun SectionBar(holder: NavHolder) {
    Surface(color = ShortNavigationBarDefaults.containerColor, contentColor = ShortNavigationBarDefaults.contentColor) {
        // There is one item per AppSection entry, in declaration order; a click writes the
        // holder's section, which HomeSections reads for its title and body.
        val content: @Composable () -> Unit = {
            for (entry in AppSection.entries) {
                // The playlists entry gets the library icon, and any other entry gets the
                // downloads icon.
                ShortNavigationBarItem(
                    selected = holder.section == entry,
                    onClick = { holder.section = entry },
                    icon = { Icon(if (entry == AppSection.PLAYLISTS) AppIcons.library else AppIcons.downloads, null) },
                    label = { Text(stringResource(entry.label)) },
                )
            }
        }
        // The item lambda is remembered under its own key and passed to the bar as its item slot.
        val items = ItemSlot.of(rememberComposableLambda(0x5B0B, true, content))
        val bar = DispatchLambda(WindowInsetsValue(ShortNavigationBarDefaults.windowInsets), items, 0, 10.toByte())
        // The bar lambda is remembered under a second key and invoked in place with the current
        // composer and no changed flags.
        rememberComposableLambda(0x5B0A, true, bar).invoke(currentComposer, 0)
    }
}

/**
 * The account's playlists (the stored ones when offline or signed out) as link cards; the header
 * card opens the downloads. Signed out, a "Sign in" button above them opens the sign-in screen;
 * "Import playlist" opens the import form, and an import the server took loads the list again.
 */
@Composable
private fun PlaylistsSection(holder: NavHolder) {
    val context = LocalContext.current
    // The repository is built once per composition from the application context, so it does not
    // hold the activity.
    val repository = remember { PlaylistRepository(context.applicationContext) }
    // The outcome starts as Loading, and the else branch below shows it as a spinner.
    var outcome by remember { mutableStateOf<Outcome>(Loading) }
    // Each increment restarts the effect below; both Retry and a finished import use it.
    var attempt by remember { mutableStateOf(0) }
    // This stays false until the effect has read the settings, so the Sign in button cannot show
    // before then.
    var signedOut by remember { mutableStateOf(false) }
    var importing by remember { mutableStateOf(false) }
    // When attempt changes, the running collection is cancelled and a new load starts.
    LaunchedEffect(attempt) {
        // first() reads the settings once, so a later settings change does not reload the list;
        // only attempt does.
        val settings = SettingsRepository(context.applicationContext).settings.first()
        // Without an account there is no library to fetch: the device's stored playlists are shown.
        signedOut = settings.auth.cookie == null
        // Offline mode is forced only on this copy, and the stored settings stay unchanged.
        val source = if (signedOut) settings.copy(offlineMode = true) else settings
        // Each emission replaces the outcome, and the effect keeps collecting until attempt
        // changes or the section leaves the composition.
        repository.playlists(source).collect { outcome = it }
    }
    // current is a stable local, so the Success and Failure branches can smart-cast it.
    when (val current = outcome) {
        is Success<*> -> Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (signedOut) Button({ holder.open(EntryHolder.SignIn) }, Modifier.padding(16.dp)) { Text(stringResource(R.string.sign_in)) }
                TextButton({ importing = true }, Modifier.padding(16.dp)) { Text(stringResource(R.string.import_playlist)) }
            }
            @Suppress("UNCHECKED_CAST")
            val playlists = current.value as List<PlaylistInfo>
            val downloads = stringResource(R.string.downloaded_songs)
            val title = remember { mutableStateOf("") }
            // A card shows the local thumbnail path when there is one, else the URL, and its key
            // is the PlaylistInfo that route turns into a playlist entry; the header card switches
            // the section instead of navigating.
            LinkCards(
                links = playlists.map { LinkItem(it.title, stringResource(R.string.song_count, it.songCount), it.thumbnailPath ?: it.thumbnailUrl, it) },
                header = LinkItem(downloads, null, null, EntryHolder.DOWNLOADED_ID),
                onHeaderClick = { holder.section = AppSection.DOWNLOADS },
                route = { link -> NavState(EntryHolder.Playlist(link.key as PlaylistInfo)) },
                navHost = remember { NavHost(holder.backStack.anyList()) },
                title = title,
            )
        }
        is Failure -> Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.spacedBy(16.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
            // The error's own message is shown, or the generic string when it has none.
            Text(current.error.message ?: stringResource(R.string.unexpected_error))
            Button({ attempt++ }) { Text(stringResource(R.string.retry)) }
        }
        else -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
    }
    // The sheet sits outside the when, so it can open over any state; finishing an import closes
    // it and reloads, while dismissing only closes it.
    if (importing) ImportPlaylistSheet(onImported = { importing = false; attempt++ }) { importing = false }
}

/** The current song (from the player's queue) with play-pause and the volume panel; a click opens the player. */
@Composable
private fun NowPlayingBar(holder: NavHolder, navigator: Navigator) {
    val songs by Pending.queueEntry.changes.flow.collectAsState()
    val index by Pending.indexEntry.changes.flow.collectAsState()
    val playing by Pending.isPlayingEntry.changes.flow.collectAsState()
    // An index outside the list gives null through getOrNull, and the bar returns before
    // remembering the volume flag, so an open volume sheet is dropped when the song goes away.
    val song = (songs as List<*>).getOrNull(index as Int) as Song? ?: return
    var volume by remember { mutableStateOf(false) }
    Surface(color = MaterialTheme.colorScheme.surfaceContainerHigh) {
        // The whole row opens the player, and the two icon buttons handle their own clicks.
        Row(
            Modifier.fillMaxWidth().clickable { holder.open(EntryHolder.Player) }.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the titles the width the buttons leave, and the text ellipsizes
            // within it.
            Column(Modifier.weight(1f)) {
                Text(song.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(song.artists, maxLines = 1, overflow = TextOverflow.Ellipsis, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // The toggle goes by the player's live isPlaying and not by the collected flag, and it
            // does nothing while no player is set.
            IconButton({ Pending.player?.let { if (it.isPlaying) it.pause() else it.play() } }) {
                // A null or non-Boolean playing value counts as not playing.
                Icon(if (playing == true) AppIcons.pause else AppIcons.play, stringResource(if (playing == true) R.string.pause else R.string.play))
            }
            IconButton({ volume = true }) { Icon(VolumeIcon.get(), stringResource(R.string.volume)) }
        }
    }
    // The volume sheet is drawn outside the Surface, and its dismissal clears the flag.
    if (volume) VolumeSheet(navigator) { volume = false }
}
