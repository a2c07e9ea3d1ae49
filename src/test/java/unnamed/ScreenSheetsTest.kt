/*
 * Composes the song menu, the add-to-playlist sheet, the create form, the error report and the
 * link cards in MainActivity, and drives them through ScreenDriver. Effects are checked in the
 * player, WorkManager, Room, the clipboard and the ServerTest server. show() assigns ui, and
 * shown, tap, waitUntil and type all go through it, so none of them works before show(). reset()
 * releases the local player, closes the activity and Host, restores the choreographer and drops
 * the database singleton.
 */
package unnamed

import android.content.ClipboardManager
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.work.WorkManager
import ca.pritanex.umihi.music.MainActivity
import ca.pritanex.umihi.music.data.database.AppDatabase
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Jobs 2-4 of the screens: ScreenContentLambda's menu and sheets as Sheets.kt opens them in MainActivity. */
class ScreenSheetsTest : ServerTest() {
    /**
     * Assigned in show(); any helper called earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var ui: ScreenDriver
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private val frameDelay = ShadowChoreographer.getFrameDelay()
    private val host = ScreenDriver.Host()

    @After
    fun reset() {
        ViewRootForTest.onViewCreatedCallback = null
        // Pending.player is released null-safely, so this also serves tests that never called
        // usePlayer.
        ScreenDriver.releasePlayer()
        controller.close()
        host.close()
        ShadowChoreographer.setPaused(false).also { ShadowChoreographer.setFrameDelay(frameDelay) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppDatabase.instance?.close().also { AppDatabase.instance = null }
    }

    @Test
    fun songMenuPlaysQueuesDownloadsAndOpens() {
        // Cleared so the song saved by Download lands in a database opened for this test.
        AppDatabase.instance = null
        val (a1, b2) = Song("a1", "Song a1", "Artist 0") to Song("b2", "Song b2")
        val expanded = mutableStateOf(true)
        var artist = 0
        // Sets the Pending.player read just below and a WorkManager with two threads, before the
        // menu is composed.
        ScreenDriver.usePlayer()
        val activity = show { SongMenu(a1, expanded, onGoToArtist = { artist++ }, queue = listOf(b2, a1)) }
        val player = Pending.player!!
        waitUntil { "Download" in shown() }
        assertEquals(listOf("Play", "Play next", "Add to playlist", "Go to artist", "Download"), shown())
        tap("Play")
        // Play loads the whole queue and starts at a1's position in it, index 1.
        assertEquals(listOf("b2", "a1", 1), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId } + player.currentMediaItemIndex)
        assertTrue(!expanded.value)
        // Each click closes the menu, so expanded is reopened before every entry.
        for (entry in listOf("Play next", "Go to artist", "Download", "Add to playlist")) {
            expanded.value = true
            waitUntil { entry in shown() }
            tap(entry)
        }
        // Play next puts a1 right after the current index 1, at 2; Go to artist bumped the counter
        // once.
        assertEquals(listOf("a1", 1), listOf(player.getMediaItemAt(2).mediaId, artist))
        waitUntil { WorkManager.getInstance(activity).getWorkInfosForUniqueWork(SongActions.workName("a1")).get().isNotEmpty() }
        // Run on Dispatchers.IO because Room rejects queries on the main thread by default.
        assertEquals("Song a1", runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(activity).secondaryDao().loadSong("a1")?.title })
        waitUntil { "Artist 0" in shown() } // the add-to-playlist sheet's song header
    }

    @Test
    fun addToPlaylistSheetCreatesAndAdds() {
        seedSongs("a1")
        server.addPlaylist("PLmine", "Mine", emptyList())
        val store = Source.storeFor(RuntimeEnvironment.getApplication())
        // Written before show(), so the store that Host emptied already holds them when the sheet
        // first reads it.
        runBlocking { store.edit { it[Keys.cookieKey] = "SAPISID=sapi123; HSID=h1"; it[Keys.identifierKey] = "42||" } }
        var (dismissed, changed) = 0 to 0
        show { AddToPlaylistSheet(Song("a1", "Song a1", "Artist 0", thumbnailHref = "${server.baseUrl}/a.jpg"), { dismissed++ }, { changed++ }) }
        waitUntil { "Mine" in shown() }
        assertTrue(shown().containsAll(listOf("Song a1", "Artist 0", "New playlist", "Cancel", "Add")))
        tap("New playlist")
        waitUntil { "Create" in shown() }
        type("Title", "Road")
        tap("Create")
        waitUntil { "Road" in shown() && "Create" !in shown() }
        // single() requires exactly one "Road" on the server, so Create reached it once.
        val road = server.playlists().single { it.title == "Road" }
        tap("Mine")
        tap("Add")
        waitUntil { dismissed == 1 }
        // Both playlists end up with a1 after Add, which means the new Road was already selected;
        // changed counts two changes.
        assertEquals(listOf(listOf("a1"), listOf("a1"), 2), listOf(server.playlist("PLmine")!!.videoIds, server.playlist(road.id)!!.videoIds, changed))
    }

    @Test
    fun createFormErrorReportAndLinkCards() {
        var created: Triple<String, String, PlaylistOptions>? = null
        var (closed, headerClicks) = 0 to 0
        // sheet picks which composable show() renders; changing its value recomposes to the next
        // one.
        val (sheet, title, backStack) = Triple(mutableStateOf(0), mutableStateOf(""), mutableStateListOf<Any>())
        val activity = show {
            when (sheet.value) {
                0 -> CreatePlaylistSheet({ t, d, p -> created = Triple(t, d, p) }, { closed++ })
                1 -> ErrorReportSheet("Oops", "It broke", "trace: line 1", { closed++ })
                else -> LinkCards(listOf(LinkItem("Charts"), LinkItem("Moods", "Calm")), LinkItem("All"), { headerClicks++ }, { "route:" + it.title }, NavHost(backStack), title)
            }
        }
        waitUntil { "Visibility" in shown() }
        type("Title", "Road")
        type("Description", "for the car")
        // The visibility dropdown is found by its role, not by a label.
        ui.nodes().first { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.DropdownList }.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { "Public" in shown() }
        tap("Public")
        waitUntil { "Anyone can search for and see this playlist" in shown() }
        tap("Create")
        assertEquals(Triple("Road", "for the car", PlaylistOptions.PUBLIC), created)

        sheet.value = 1
        waitUntil { "Copy details" in shown() && "Oops" in shown() }
        tap("Copy details")
        val clip = activity.getSystemService(ClipboardManager::class.java)!!
        waitUntil { clip.primaryClip?.getItemAt(0)?.text?.toString() == "trace: line 1" }
        tap("Close")
        // closed is shared by the create and error sheets, so the expected 2 counts dismissals
        // from both.
        waitUntil { closed == 2 }

        sheet.value = 2
        waitUntil { "Moods" in shown() }
        tap("Moods")
        tap("All")
        // Tapping Moods sets title and pushes its route; tapping All counts one header click.
        assertEquals(listOf("Moods", listOf("route:Moods"), 1), listOf(title.value, backStack.toList(), headerClicks))
    }

    /** MainActivity showing [content]; frames wait for the clock (popups and spinners animate forever). */
    private fun show(content: @Composable () -> Unit): MainActivity {
        ShadowChoreographer.setPaused(true).also { ShadowChoreographer.setFrameDelay(Duration.ofMillis(16)) }
        return controller.setup().get().apply { ui = ScreenDriver(this); setContent { MaterialTheme { Box { content() } } } }
    }

    private fun shown() = ui.texts()

    private fun tap(text: String) = ui.click(text)

    private fun waitUntil(done: () -> Boolean) = ui.waitFor("the screen", done)

    /** Types [value] into the text field labelled [label]. */
    private fun type(label: String, value: String) {
        // The same recursive walk as ScreenDriver's private all(), so label text inside a field's
        // children counts.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        ui.nodes().first { n -> SemanticsActions.SetText in n.config && all(n).any { label in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        // Gives the typed text time to recompose before the next step reads the screen.
        ui.idle(300)
    }
}
