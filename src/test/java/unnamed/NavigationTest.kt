/*
 * Drives MainActivity through ScreenDriver over a real database and stored settings. It checks
 * that the stored start section is used, that bottom-bar and settings clicks change
 * navigation.section and the back stack, and that opening a downloaded song pushes the player
 * entry. The @Before and @After methods start and release the shared player. They also close the
 * singleton database, so the next test opens a fresh one.
 */
package unnamed

import android.os.Looper
import ca.pritanex.umihi.music.MainActivity
import ca.pritanex.umihi.music.data.database.AppDatabase
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 1: MainActivity's navigation: start section, bottom bar, settings, storage, back, playlist, player. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest : ServerTest() {
    @Before
    fun player() = ScreenDriver.usePlayer()

    @After
    fun closeDatabase() {
        ScreenDriver.releasePlayer()
        AppDatabase.instance?.close()
        // Clearing the singleton makes the next getDatabase call build a new instance instead of
        // returning the closed one.
        AppDatabase.instance = null
    }

    @Test
    fun sectionsAndScreensFollowTheBackStack() {
        val app = RuntimeEnvironment.getApplication()
        // Reset in case an earlier test left an instance open before this test's first database
        // access.
        AppDatabase.instance = null
        // The start section is stored as the AppSection's ordinal.
        runBlocking { SettingsRepository(app).set(Keys.startScreenKey, AppSection.DOWNLOADS.ordinal) }
        val song = Song("d1", "Kept song", "Someone", audioFilePath = "/music/d1.webm", thumbnailPath = "/music/d1.jpg")
        // The song is written on a worker thread, and get() blocks until the write is done, so the
        // activity finds it when it starts.
        Executors.newSingleThreadExecutor().submit { AppDatabase.getDatabase(app).secondaryDao().upsertSong(song) }.get()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = ScreenDriver(controller.get())
        screen.waitFor("the downloaded song") { "Kept song" in screen.texts() }
        val navigation = controller.get().navigation!!
        assertEquals(AppSection.DOWNLOADS, navigation.section)

        screen.click("Playlists")
        assertEquals(AppSection.PLAYLISTS, navigation.section)
        screen.click("Settings")
        assertEquals(NavState(EntryHolder.Settings), navigation.backStack.top)
        screen.click("Storage")
        screen.waitFor("the storage rows") { "Download folder" in screen.texts() }
        screen.click("Back")
        // The two Backs leave Storage and then Settings, returning to Home.
        screen.click("Back")
        assertEquals(NavScope.Home, navigation.backStack.top)
        // Popping while only Home remains still leaves Home as the single entry.
        navigation.backStack.pop()
        assertEquals(listOf(NavScope.Home), navigation.backStack.stack.toList())

        screen.click("Downloaded songs")
        screen.waitFor("the downloaded song") { "Kept song" in screen.texts() }
        // Opening a song from the downloaded list pushes the player entry onto the back stack.
        screen.click("Kept song")
        assertEquals(NavState(EntryHolder.Player), navigation.backStack.top)
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }
}
