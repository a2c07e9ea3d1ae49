/*
 * Runs MainActivity under Robolectric through ScreenDriver against the test server to check the
 * playlist screens' menus. The tests cover song counts on library cards, removing saved playlists
 * versus deleting owned ones, removing one row, adding every song to another playlist, downloads
 * and local copies, and importing. signedIn and open each wait until expected text appears,
 * because clicks return before loads finish. settle waits for the screen to stay quiet, judged by
 * browse requests and pending WorkManager work. One test calls PlaylistActions and the database
 * directly.
 */
package unnamed

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import ca.pritanex.umihi.music.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Issue 15's playlist jobs, signed in from MainActivity against the stand-in. */
class PlaylistJobsTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Waits for the playlist titled Mine, so every test that uses this helper must add a playlist
     * with that title.
     */
    private fun signedIn(): ScreenDriver = ScreenDriver(activity.setup().get()).apply {
        signIn()
        waitFor("the account's playlists") { "Mine" in texts() }
    }

    private fun open(screen: ScreenDriver, title: String, song: String) {
        screen.click(title)
        screen.waitFor("the songs of $title") { song in screen.texts() }
    }

    @Test
    @Config(qualifiers = "h1000dp") // room for both cards
    fun libraryCardsCountSongsAndTheMenuRemovesSavedOrDeletesOwned() {
        seedSongs("s1", "s2", "s3")
        server.addPlaylist("PLmine", "Mine", listOf("s1", "s2"))
        server.addPlaylist("PLtheirs", "Theirs", listOf("s1", "s2", "s3"), owned = false).savePlaylist("PLtheirs")
        val screen = signedIn()
        assertTrue(screen.texts().containsAll(listOf("2 songs", "3 songs")))
        open(screen, "Theirs", "Song s3")
        screen.click("More options")
        screen.waitFor("the playlist menu") { "Remove from library" in screen.texts() }
        // A saved playlist the account does not own offers removal only; the owned one below
        // offers deletion only.
        assertFalse("Delete playlist" in screen.texts())
        screen.click("Remove from library")
        screen.waitFor("home without it") { server.savedPlaylistIds().isEmpty() && "Mine" in screen.texts() && "Theirs" !in screen.texts() }
        open(screen, "Mine", "Song s2")
        screen.click("More options")
        screen.waitFor("the playlist menu") { "Delete playlist" in screen.texts() }
        assertFalse("Remove from library" in screen.texts())
        screen.click("Delete playlist")
        // With its only playlist deleted, home shows the import entry instead.
        screen.waitFor("home without it") { server.playlist("PLmine") == null && "Import playlist" in screen.texts() && "Mine" !in screen.texts() }
    }

    @Test
    fun songMenuRemovesItsRowAndPlaylistMenuAddsEverySong() {
        seedSongs("s1", "s2")
        // s1 appears twice, so removing one row must drop only that entry; the assertion below
        // shows the later s1 row went while the first stayed.
        server.addPlaylist("PLmine", "Mine", listOf("s1", "s2", "s1"))
        server.addPlaylist("PLother", "Other", emptyList())
        val screen = signedIn()
        open(screen, "Mine", "Song s2")
        screen.click("More options", 3) // the second row of s1
        screen.click("Remove from playlist")
        screen.waitFor("the list without the row") { "2 songs" in screen.texts() }
        assertEquals(listOf("s1", "s2"), server.playlist("PLmine")!!.videoIds)
        screen.click("More options")
        screen.click("Add to playlist")
        screen.waitFor("the account's playlists") { "Other" in screen.texts() }
        screen.click("Other")
        screen.click("Add")
        screen.waitFor("the songs added") { server.playlist("PLother")!!.videoIds == listOf("s1", "s2") }
    }

    /** Waits until the screen shows the songs and no load or download has started for a while. */
    private fun settle(screen: ScreenDriver) {
        val running = WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)
        // loads starts at -1, so the first check always counts as busy; quiet counts consecutive
        // calm checks, and five in a row end the wait.
        var (loads, quiet) = -1 to 0
        screen.waitFor("the playlist screen to settle") {
            val now = server.requests("browse").size
            // Busy when a browse request arrived since the previous check, when the menu button is
            // missing, or when any work is enqueued, running or blocked.
            val busy = now != loads || "More options" !in screen.texts() || WorkManager.getInstance(app).getWorkInfos(running).get().isNotEmpty()
            loads = now
            quiet = if (busy) 0 else quiet + 1
            quiet >= 5
        }
    }

    @Test
    fun playlistScreenShowsTheCurrentStateAfterItsActionsAndOnReentry() {
        for (id in listOf("d1", "d2")) server.addSong(id, "Song $id", listOf("A"), 1, server.addImage("/t/$id.png", byteArrayOf(1)), wav(1), "audio/wav")
        server.addPlaylist("PLmine", "Mine", listOf("d1", "d2"))
        // Reads the stored song row on Dispatchers.IO rather than on the test's main thread.
        fun stored(id: String) = runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app).secondaryDao().loadSong(id) }
        fun downloaded(id: String) = stored(id)?.isDownloaded == true
        val screen = signedIn()
        open(screen, "Mine", "Song d2")
        // The latch holds the audio stream open until countDown, so d1's download is still running
        // while its menu is reopened.
        val stream = CountDownLatch(1).also { server.slowPaths["/videoplayback"] = it }
        screen.click("More options", 1)
        screen.click("Download")
        screen.click("More options", 1) // d1's menu stays open while its download ends and the list reloads
        stream.countDown()
        screen.waitFor("d1 downloaded") { downloaded("d1") }
        settle(screen)
        // Once downloaded, d1's menu offers Play next and no longer offers Download.
        assertTrue("Play next" in screen.texts())
        assertFalse("Download" in screen.texts())
        // Kept so the end of the test can check that the playlist-wide download left d1's existing
        // file in place.
        val d1File = stored("d1")!!.audioFilePath
        screen.click("Play next")
        screen.click("More options")
        screen.click("Keep a local copy")
        settle(screen)
        screen.click("More options")
        assertTrue("Stop keeping a local copy" in screen.texts())
        screen.click("Download")
        screen.click("Back")
        screen.waitFor("d2 downloaded") { downloaded("d2") }
        open(screen, "Mine", "Song d2")
        settle(screen)
        screen.click("More options")
        // After both songs are downloaded and the playlist is kept, the playlist menu ends with
        // these four entries in this order.
        assertEquals(listOf("Add to playlist", "Remove downloads", "Stop keeping a local copy", "Delete playlist"), screen.texts().takeLast(4))
        assertEquals(d1File, stored("d1")!!.audioFilePath) // the playlist's download kept d1's own file
    }

    @Test
    fun savingAPlaylistKeepsTheFilesStoredForItsSongs() {
        // The stored row has file paths that the stale playlist object lacks; keepLocalCopy must
        // not overwrite them with its nulls.
        val kept = Song("s1", "Track", audioFilePath = "/music/s1.webm", thumbnailPath = "/music/s1.jpg")
        val database = AppDatabase.getDatabase(app)
        runBlocking(Dispatchers.IO) { database.secondaryDao().upsertSong(kept) } // downloaded after the list was read
        val stale = PlaylistWithSongs(PlaylistInfo("PL1", "Mix"), listOf(Song("s1", "Track")))
        // The runBlocking scope is passed to PlaylistActions, so the call completes inside this
        // block.
        runBlocking { PlaylistActions(app, stale, this).keepLocalCopy() }
        val stored = runBlocking(Dispatchers.IO) { database.primaryDao().getPlaylistWithSongs("PL1")!!.songs.single() }
        assertEquals(kept.audioFilePath to kept.thumbnailPath, stored.audioFilePath to stored.thumbnailPath)
    }

    @Test
    fun importFormAsksToSignInThenImportsIntoTheHomeList() {
        seedSongs("s1", "s2")
        server.addPlaylist("PLsrc", "Source", listOf("s1", "s2"), owned = false)
        val screen = ScreenDriver(activity.setup().get())
        fun import() {
            screen.waitFor("the import entry") { "Import playlist" in screen.texts() }
            screen.click("Import playlist")
            // A full link with extra query parameters is entered; the final check expects the
            // songs of PLsrc to be copied.
            screen.type("Playlist ID or link", "https://music.youtube.com/playlist?list=PLsrc&si=x")
            screen.type("Title", "Copy")
            screen.click("Import")
        }
        import()
        // Importing while signed out shows this error; Cancel closes the form before signing in.
        screen.waitFor("the error") { "Sign in to import playlists" in screen.texts() }
        screen.click("Cancel")
        screen.signIn()
        import()
        // The form's field label disappearing shows the dialog closed after a successful import.
        screen.waitFor("the new playlist at home") { "Copy" in screen.texts() && "Playlist ID or link" !in screen.texts() }
        assertEquals(listOf("s1", "s2"), server.playlists().single { it.title == "Copy" }.videoIds)
    }
}
