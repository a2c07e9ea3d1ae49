/*
 * Opens the settings in a full MainActivity and checks that each switch and choice is written to
 * the preferences DataStore and also takes effect on the window, the player or the update flow.
 * settings() builds the activity, waits for its navigation and then for the settings text, and
 * records each controller in opened so close() can shut them all. After the activities, close()
 * closes the host and resets the server override. stored() reads one key from the current
 * DataStore snapshot, so the waitFor loops keep polling until a write made in the background has
 * landed.
 */
package unnamed

import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.WindowInsetsControllerCompat
import androidx.datastore.preferences.core.Preferences
import androidx.media3.common.TrackSelectionParameters.AudioOffloadPreferences
import ca.pritanex.umihi.music.MainActivity
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.UpdateServer

/** SettingsComposable's groups as MainActivity shows them to a user, clicked through their semantics. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: ScreenDriver.Host
    /**
     * Activities from settings(), closed in order after the test; one taken out early is not
     * closed again.
     */
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun host() {
        host = ScreenDriver.Host()
    }

    @After
    fun close() {
        opened.forEach { it.close() }
        host.close()
        // Reset because the update test points the app at its own server.
        NetworkRequests.serverOverride = null
    }

    /**
     * Null while the key has never been written; only the first snapshot the flow emits is read.
     */
    private fun <T> stored(key: Preferences.Key<T>): T? = runBlocking { Source.storeFor(app).data.first()[key] }

    /** Starts MainActivity and opens the settings. */
    private fun settings(): ScreenDriver {
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup().get()
        val screen = ScreenDriver(activity)
        // Navigation stays null until the app has built it, and open() below needs it.
        screen.waitFor("the app") { activity.navigation != null }
        activity.navigation!!.open(EntryHolder.Settings)
        // "Check for updates" is present only once the settings screen is showing.
        screen.waitFor("the settings") { "Check for updates" in screen.texts() }
        return screen
    }

    @Test
    fun generalSettingsKeepScreenOnThemeAndBarIcons() {
        val screen = settings()
        val window = opened.last().get().window
        val bars = WindowInsetsControllerCompat(window, window.decorView)
        // The test starts on a light system, so the status bar icons begin dark on light.
        assertTrue(bars.isAppearanceLightStatusBars)
        screen.toggle(0)
        screen.waitFor("keep screen on") { stored(Keys.keepScreenOnKey) == true }
        // The window flag must follow the stored value, not just the switch.
        assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        screen.click("Theme")
        screen.click("Dark")
        // The theme is stored as the enum's name.
        screen.waitFor("the dark theme") { stored(Keys.themeKey) == ThemeType.DARK.name }
        // On a light system, the bar icons turn light on the dark screen.
        screen.waitFor("light bar icons") { !bars.isAppearanceLightStatusBars && !bars.isAppearanceLightNavigationBars }
        screen.toggle(1)
        screen.waitFor("history") { stored(Keys.saveHistoryKey) == true }
    }

    @Test
    fun playbackSettingsAudioOffloadReachesThePlayer() {
        val screen = settings()
        // The third switch is audio offload.
        screen.toggle(2)
        val player = host.service.get().player!!
        // One wait covers both the stored value and the player's track selection, since each is
        // changed separately.
        screen.waitFor("offload in the player") {
            stored(Keys.audioOffloadKey) == true &&
                player.trackSelectionParameters.audioOffloadPreferences.audioOffloadMode == AudioOffloadPreferences.AUDIO_OFFLOAD_MODE_ENABLED
        }
    }

    @Test
    fun updatesAtStartWithProgressAndFromTheSettings() = UpdateServer().start().use { update ->
        update.version = "v2.1.0"
        // The download is 100,000 bytes; the test sees progress 0.5 before it counts halfway down.
        update.apk = ByteArray(100_000) { it.toByte() }
        update.halfway = CountDownLatch(1)
        // Both the release check and the APK download go to this server.
        NetworkRequests.serverOverride = update.baseUrl.toHttpUrl()
        // FileProvider keeps its roots per authority across tests; each Robolectric test has its own data folder.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        // The installed version name shown as "Current version" and compared with the release tag.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.0.9"
        fun installs(screen: ScreenDriver) = screen.waitFor("the installer") {
            // Install is seen as an activity started with the APK MIME type.
            shadowOf(opened.last().get()).nextStartedActivity?.type == "application/vnd.android.package-archive"
        }
        // The current value of the first progress bar on screen, or null when none is shown.
        fun progress(screen: ScreenDriver) = screen.nodes().filter { SemanticsProperties.ProgressBarRangeInfo in it.config }.map { it.config[SemanticsProperties.ProgressBarRangeInfo].current }.firstOrNull()

        // Automatic update checks are on: the start finds the newer release and shows its download.
        val first = settings()
        assertTrue("Current version: 2.0.9" in first.texts())
        // Waits until the dialog shows and the bar reads exactly half way.
        first.waitFor("the download halfway") { "Downloading the update" in first.texts() && progress(first) == 0.5f }
        // Lets the rest of the APK through, so the download can finish and start the installer.
        update.halfway!!.countDown()
        installs(first)
        first.waitFor("the update dialog to close") { "Downloading the update" !in first.texts() }

        // Turned off, the next start asks nothing; "Check for updates" still does.
        first.toggle(3)
        first.waitFor("automatic checks off") { stored(Keys.autoUpdateKey) == false }
        // The first activity is closed now so the next start is a fresh one, and removed from
        // opened so close() does not close it again.
        opened.removeAt(0).close()
        // Release requests so far; the count must not grow while the second start idles for 1 s.
        val asked = update.requests.count { it == UpdateServer.RELEASE_PATH }
        val second = settings()
        second.idle(1000)
        assertEquals(asked, update.requests.count { it == UpdateServer.RELEASE_PATH })
        // A manual check still downloads and installs with automatic checks off.
        second.click("Check for updates")
        installs(second)
    }
}
