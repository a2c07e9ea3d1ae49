/*
 * Drives the real MainActivity under Robolectric through a ScreenDriver. storage() sets the
 * activity up and waits until its navigation exists. It then opens the StorageSettings entry and
 * returns once "Image cache" is on screen. Each test writes its starting state, a saved folder URI
 * or files in the cache dir, before calling storage(), so the screen reads that state when it
 * first loads. Results are checked in the screen text, in a fresh SettingsRepository, in the host
 * service's audio cache evictor and in Coil's singleton disk cache.
 */
package unnamed

import android.provider.DocumentsContract
import ca.pritanex.umihi.music.MainActivity
import coil3.SingletonImageLoader
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The storage settings in MainActivity as a user starts it: folder, offline mode, the caches and their limits. */
@RunWith(RobolectricTestRunner::class)
class StorageSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: ScreenDriver.Host
    /**
     * The controller is only built here; setup() in storage() creates and shows the activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java)

    @Before
    fun host() {
        host = ScreenDriver.Host()
    }

    @After
    fun close() {
        activity.close()
        host.close()
    }

    private fun storage(): ScreenDriver {
        val screen = ScreenDriver(activity.setup().get())
        // navigation is filled after setup returns, so this wait has to come before the !! on the
        // next line.
        screen.waitFor("the app") { activity.get().navigation != null }
        activity.get().navigation!!.open(EntryHolder.StorageSettings)
        screen.waitFor("the storage settings") { "Image cache" in screen.texts() }
        return screen
    }

    @Test
    fun offlineSwitchAndFolderRow() {
        // The document id "primary:Music/Mixes" should show on screen as just Music/Mixes, as the
        // wait below expects.
        val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Music/Mixes")
        runBlocking { SettingsRepository(app).set(Keys.downloadFolderKey, tree.toString()) }
        val screen = storage()
        screen.waitFor("the folder") { "Songs are saved to Music/Mixes" in screen.texts() }
        screen.toggle(0)
        screen.waitFor("offline mode") { runBlocking { SettingsRepository(app).state.first().offline } }
    }

    @Test
    fun clearsShowTheNewSizesAndLimitsReachThePlayerAndImageLoader() {
        // 3 shl 20 is 3 MiB and 2 shl 20 is 2 MiB, so neither size row can start with 0 until its
        // cache is cleared.
        File(app.cacheDir, "a").writeBytes(ByteArray(3 shl 20))
        File(app.cacheDir, "image_cache").apply { mkdirs() }.resolve("i").writeBytes(ByteArray(2 shl 20))
        val screen = storage()
        // single fails unless exactly one text ends with that limit, so the 500 MB and 100 MB rows
        // must stay distinct.
        fun row(limit: String) = screen.texts().single { it.endsWith(" of $limit MB") }
        screen.waitFor("the cache sizes") { !row("500").startsWith("0") && !row("100").startsWith("0") }

        screen.click("Storage usage")
        screen.click("Clear", -1)
        screen.waitFor("the emptied audio cache") { row("500").startsWith("0 B") }
        screen.click("Compression")
        screen.click("Clear", -1)
        screen.waitFor("the emptied image cache") { row("100").startsWith("0 B") }

        screen.click("Audio cache")
        screen.click("128 MB")
        // 128L shl 20 is 134,217,728 bytes, so the 128 MB choice must reach the evictor as
        // mebibytes.
        screen.waitFor("the player's cache limit") { host.service.get().audioCache!!.evictor.maxCacheSize == 128L shl 20 }
        screen.click("Image cache")
        screen.click("256 MB")
        screen.waitFor("the image loader's limit") { SingletonImageLoader.get(app).diskCache!!.maxSize == 256L shl 20 }
        // The loader's disk cache sits in the same folder the test filled and cleared, so the
        // image row and the loader measure one directory.
        assertEquals(File(app.cacheDir, "image_cache").path, SingletonImageLoader.get(app).diskCache!!.directory.toString())
    }
}
