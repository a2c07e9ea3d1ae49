package ca.pritanex.umihi.music

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import unnamed.EntryHolder
import unnamed.Keys
import unnamed.ScreenDriver
import unnamed.ServerTest
import unnamed.Source

/**
 * Starts the app's launcher activity and saves what it shows to target/screens/main.png; then goes
 * to each screen (against the InnerTube stand-in, signed in) and saves it: home, playlist, player,
 * settings and storage settings.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest : ServerTest() {
    @Before
    fun player() = ScreenDriver.usePlayer()

    @After
    fun release() = ScreenDriver.releasePlayer()

    @Test
    fun startsAndComposes() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<View>(android.R.id.content) as ViewGroup
        val compose = content.getChildAt(0)
        assertTrue(compose is ComposeView && compose.hasComposition)
        assertTrue((compose as ViewGroup).childCount > 0)
        save(activity.window.decorView, "main")
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    @Test
    fun savesEachScreen() {
        seedSongs("s1", "s2", "s3")
        server.addPlaylist("PLroad", "Road trip", listOf("s1", "s2", "s3"))
        val app = RuntimeEnvironment.getApplication()
        runBlocking { Source.storeFor(app).edit { it[Keys.cookieKey] = "SAPISID=sapi123; HSID=h1"; it[Keys.identifierKey] = "42||" } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val screen = ScreenDriver(activity)
        screen.waitFor("the playlists") { "Road trip" in screen.texts() }
        save(activity.window.decorView, "home")
        screen.click("Road trip")
        screen.waitFor("the playlist's songs") { "Song s2" in screen.texts() }
        save(activity.window.decorView, "playlist")
        screen.click("Song s1")
        screen.waitFor("the player") { "Now playing" in screen.texts() }
        screen.idle(1000)
        save(activity.window.decorView, "player")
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
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
