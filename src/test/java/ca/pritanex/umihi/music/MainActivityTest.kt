/*
 * Drives the real MainActivity under Robolectric with native graphics, so the captures hold drawn
 * pixels; each test builds its own activity, idles the main looper to let it progress, and writes
 * PNGs through save.
 */
package ca.pritanex.umihi.music

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import unnamed.EntryHolder
import unnamed.ScreenDriver
import unnamed.ServerTest

/**
 * Starts the app's launcher activity as the host does (PlaybackService's binder registered, the
 * startup provider run) and saves what it shows to target/screens/main.png; then, against the
 * InnerTube stand-in, saves the signed-out home screen, signs in through the sign-in screen, plays a
 * song from its row's menu, and saves each screen: home, signin, playlist, player, settings and storage.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest : ServerTest() {
    private lateinit var host: ScreenDriver.Host

    @Before
    fun host() {
        // A new Host for every test, closed after it, so no bound service carries over between
        // tests.
        host = ScreenDriver.Host()
    }

    @After
    fun release() = host.close()

    @Test
    fun startsAndComposes() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Robolectric's main looper runs queued work only when idled; advancing 100 ms lets the
        // first composition finish before the views are inspected.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val content = activity.findViewById<View>(android.R.id.content) as ViewGroup
        val compose = content.getChildAt(0)
        assertTrue(compose is ComposeView && compose.hasComposition)
        // A ComposeView adds child views once it composes, so a count above zero shows the UI was
        // built.
        assertTrue((compose as ViewGroup).childCount > 0)
        save(activity.window.decorView, "main")
        controller.close()
        // Advancing 2 s after close lets main-thread tasks posted during teardown run inside this
        // test.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    @Test
    fun savesEachScreen() {
        for (id in listOf("s1", "s2", "s3")) server.addSong(id, "Song $id", listOf("Artist"), 2, audio = wav(), mimeType = "audio/wav")
        server.addPlaylist("PLroad", "Road trip", listOf("s1", "s2", "s3"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val screen = ScreenDriver(activity)
        screen.waitFor("the signed-out home screen") { "Sign in" in screen.texts() }
        save(activity.window.decorView, "home")
        screen.click("Sign in")
        screen.waitFor("the sign-in page") { screen.webView() != null }
        save(activity.window.decorView, "signin")
        screen.browse()
        screen.waitFor("the playlists") { "Road trip" in screen.texts() }
        screen.click("Road trip")
        screen.waitFor("the playlist's songs") { "Song s2" in screen.texts() }
        save(activity.window.decorView, "playlist")
        // The second song row's menu (the first "More options" is the playlist's), then its Play.
        screen.click("More options", 2)
        screen.click("Play", -1)
        val player = host.service.get().player!!
        // Playing the second row must queue the whole playlist in order, s1 to s3, and streamed
        // must report s2.
        screen.waitFor("the service's player to play s2") {
            (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId } == listOf("s1", "s2", "s3") && streamed("s2")
        }
        screen.click("Song s1")
        screen.waitFor("the player") { "Now playing" in screen.texts() }
        // One second of idling lets the player screen settle before it is drawn into the PNG.
        screen.idle(1000)
        save(activity.window.decorView, "player")
        // Settings is reached through the navigation object, not a tap; the !! fails the test if
        // navigation is absent.
        activity.navigation!!.open(EntryHolder.Settings)
        screen.waitFor("the settings") { "Storage" in screen.texts() }
        save(activity.window.decorView, "settings")
        screen.click("Storage")
        screen.waitFor("the storage settings") { "Image cache" in screen.texts() }
        save(activity.window.decorView, "storage")
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    private fun save(view: View, name: String) {
        // The bitmap takes the view's current size, so the view must be laid out: a zero width or
        // height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        // The path is relative to the working directory; mkdirs creates the folder on first use,
        // and PNG output ignores the quality 100.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
