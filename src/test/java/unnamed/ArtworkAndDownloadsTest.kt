/*
 * Drives the app end to end for a signed-in account against the test server. signInWith seeds that
 * server with one playlist of tones whose thumbnails are a red PNG, and each test then moves
 * through the app by its visible texts. The tests check rendered pixels, a text node's layout
 * input, the newest notification for a title, or the stored song rows. showsRed renders the whole
 * window into a bitmap, so a red image anywhere on screen counts. stored reads a song row from the
 * app database on a worker thread.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.material3.Typography
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.media3.common.Player
import ca.pritanex.umihi.music.data.database.AppDatabase
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Playlist artwork and downloads as a signed-in user meets them: images (the player's too), the add-to-playlist header, offline play, failed and canceled downloads. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArtworkAndDownloadsTest : AppTest() {
    /**
     * Read through RuntimeEnvironment, so it is the application of the test that is running.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Encoded once per test instance: an 8×8 bitmap erased to Color.RED and compressed to PNG at
     * quality 100. PNG is lossless, so the decoded pixels are exactly Color.RED, which is the
     * value showsRed matches.
     */
    private val red = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** Signs in until the home screen shows the account's playlist "Mine" of 20 s tones titled [titles] (ids w0, w1, …; red thumbnails). */
    private fun signInWith(vararg titles: String): ScreenDriver {
        // Song i gets the id w$i, the artist Ann, a length of 20 s, a thumbnail at /vi/w$i.png and
        // a 20 s WAV stream. Later tests refuse, slow down or look up these same ids and paths.
        titles.forEachIndexed { i, title -> server.addSong("w$i", title, listOf("Ann"), 20, server.addImage("/vi/w$i.png", red), wav(20), "audio/wav") }
        server.addPlaylist("PLmine", "Mine", titles.indices.map { "w$it" })
        val screen = ScreenDriver(activity.setup().get())
        screen.signIn()
        screen.waitFor("the account's playlists") { "Mine" in screen.texts() }
        return screen
    }

    /**
     * Opens the playlist by its card's text, then waits until [title] is among the texts shown.
     */
    private fun openMine(screen: ScreenDriver, title: String) {
        screen.click("Mine")
        screen.waitFor("the playlist's songs") { title in screen.texts() }
    }

    /** Whether the screen shows a red pixel (a red image). */
    private fun showsRed(): Boolean {
        val view = activity.get().window.decorView
        // Draws the decor view into a fresh ARGB bitmap the size of the window, then scans every
        // pixel for an exact match with Color.RED.
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        return IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) }.contains(Color.RED)
    }

    /**
     * Searches from the end of Robolectric's list of posted notifications, so the newest one with
     * this title wins. Returns that notification's text, or null if no notification has the title.
     */
    private fun notice(title: String): String? = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .lastOrNull { it.extras.getString(Notification.EXTRA_TITLE) == title }?.extras?.getString(Notification.EXTRA_TEXT)

    /**
     * get() blocks until the worker returns the row. The result is null when no row matches the
     * id.
     */
    private fun stored(id: String): Song? =
        Executors.newSingleThreadExecutor().submit<Song?> { AppDatabase.getDatabase(app).secondaryDao().loadSong(id) }.get()

    @Test
    fun imagesShowAndTheAddToPlaylistHeaderKeepsItsStyle() {
        // Long enough to wrap, so the header's one-line limit and its ellipsis are really tested.
        val title = "A title long enough to need more than one line in the header of the add-to-playlist sheet"
        val screen = signInWith(title)
        screen.waitFor("the playlist card's image") { showsRed() }
        openMine(screen, title)
        // The playlist's song rows show no red, so red appears again only when the player's
        // artwork is drawn.
        assertFalse(showsRed())
        screen.click(title)
        screen.waitFor("the player's artwork") { showsRed() }
        screen.click("Back")
        screen.click("More options", 1)
        screen.click("Add to playlist", -1)
        screen.waitFor("the sheet") { "New playlist" in screen.texts() }
        // The title also shows in the song row under the sheet, so the last node with a matching
        // text is taken as the header.
        val header = screen.nodes().last { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == title } }
        // GetTextLayoutResult adds the node's current layout to the list. Its layoutInput holds
        // the style, line limit and overflow the text was laid out with.
        val layout = mutableListOf<TextLayoutResult>().also { header.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single().layoutInput
        // Expected: the default Material 3 titleMedium size, Medium weight, one line, and an
        // ellipsis on overflow.
        assertEquals(listOf(Typography().titleMedium.fontSize, FontWeight.Medium, 1, TextOverflow.Ellipsis),
            listOf(layout.style.fontSize, layout.style.fontWeight, layout.maxLines, layout.overflow))
    }

    @Test
    fun aDownloadedSongPlaysFromItsFileOffline() {
        val screen = signInWith("Tone")
        openMine(screen, "Tone")
        screen.click("More options", 0)
        screen.click("Download", -1)
        // The notification is titled with the playlist's name, and its text reports the result.
        screen.waitFor("the download") { notice("Mine") == "Download complete" }
        // Once the server is closed, nothing more can be fetched from it, so a later successful
        // play has to use local data.
        server.close()
        // Each step's text is awaited before it is clicked. Offline mode is the one step that is
        // not clicked by its label: its switch is toggled instead.
        for (step in listOf("Back", "Settings", "Storage", "Offline mode", "Back", "Back")) {
            screen.waitFor(step) { step in screen.texts() }
            if (step != "Offline mode") screen.click(step)
            // Its switch, the first on the storage screen
            else screen.nodes().first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        }
        screen.click("Downloaded songs")
        screen.waitFor("the downloaded songs") { "Tone" in screen.texts() }
        screen.click("More options")
        screen.click("Play", -1)
        val player = host.service.get().player!!
        // Robolectric's audio track takes a song as fast as it is written: it has played once it ended without an error.
        screen.waitFor("the song to play from its file") {
            // A file URI shows the item resolved to the downloaded audio rather than a stream.
            // STATE_ENDED with no error shows it played through.
            player.currentMediaItem?.localConfiguration?.uri?.scheme == "file" && player.playbackState == Player.STATE_ENDED && player.playerError == null
        }
    }

    @Test
    fun aRefusedStreamFailsItsDownloadAndACanceledPlaylistStoresNoTrackInFlight() {
        val screen = signInWith("Tone", "Refused", "Slow")
        // w1's stream is refused, and the request for w2's thumbnail waits on the latch until it
        // is counted down.
        server.refusedStreams += "w1"
        val slow = CountDownLatch(1).also { server.slowPaths["/vi/w2.png"] = it }
        openMine(screen, "Slow")
        screen.click("More options", 2)
        screen.click("Download", -1)
        screen.waitFor("the failed download") { notice("Refused") == "Download failed" }

        screen.click("More options", 0)
        screen.click("Download", -1)
        // w2's audio comes, then its thumbnail stays in flight.
        screen.waitFor("w2's stream") { server.requests().any { it.path == "/videoplayback" && it.query["id"] == "w2" } }
        screen.click("More options", 0)
        screen.click("Cancel download", -1)
        // The latch is released only after the cancel, so the thumbnail request finishes while the
        // download is already canceled.
        slow.countDown()
        screen.waitFor("the canceled download") { notice("Mine") == "Download canceled" }
        // With the ?. calls, a missing row and a row without a path both count as null.
        assertEquals(listOf(null, null), listOf(stored("w1")?.audioFilePath, stored("w2")?.audioFilePath))
    }
}
