/*
 * Runs PlaybackService in Robolectric against the fake server. It plays queues of generated WAV
 * tones, waits for a watch-time report, walks the media library tree through a MediaBrowser bound
 * in-process, and runs the updater's download coroutine against an UpdateServer. Media work runs
 * off the main thread while the main looper only moves when idled. waitUntil therefore alternates
 * advancing the looper and sleeping until a condition holds or 20 seconds pass. Every created
 * service and activity is recorded, so closeActivities can tear them down even after a failed
 * assertion.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.media3.common.Player
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.SessionToken
import ca.pritanex.umihi.music.MainActivity
import ca.pritanex.umihi.music.audio.PlaybackService
import java.io.File
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.UpdateServer

/** Jobs 1, 4, 5: PlaybackService plays resolved streams, its browse tree, and the in-app update. */
class PlaybackServiceTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()
    private var host: ScreenDriver.Host? = null
    private val services = mutableListOf<org.robolectric.android.controller.ServiceController<PlaybackService>>()

    @After
    fun closeActivities() {
        opened.forEach { it.close() }
        services.filter { it.get().player != null }.forEach { it.destroy() } // a failed test's session would clash with the next one's
        host?.close()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    /**
     * This does not fail on timeout; the caller's assertions report the failure. Each round
     * advances the looper clock by 10 ms and sleeps 5 ms of real time.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    /**
     * Waiting for isDone first keeps the main looper moving. The bounded get then throws instead
     * of hanging if the future never completes.
     */
    private fun <T> await(f: Future<T>): T = waitUntil { f.isDone }.let { f.get(1, TimeUnit.SECONDS) }

    @Test
    fun playsQueueOfSongsFromResolvedStreams() {
        server.addSong("w1", "Tone", listOf("A"), 2, audio = wav(), mimeType = "audio/wav")
        server.addSong("w2", "Tone 2", listOf("A"), 2, audio = wav(), mimeType = "audio/wav")
        val controller = Robolectric.buildService(PlaybackService::class.java).create().also { services += it }
        val player = controller.get().player!!
        // While alive, the service publishes its player through FetchWatchtime; the end of this
        // test checks that destroy clears it.
        assertSame(player, FetchWatchtime.player)
        player.setMediaItems(listOf(Song("w1", "Tone").toMediaItem(), Song("w2", "Tone 2").toMediaItem()))
        player.prepare()
        player.play()
        // The wait stops on either playback or an error, so a failure shows up as playerError
        // instead of a silent timeout.
        waitUntil { player.isPlaying || player.playerError != null }
        assertNull(player.playerError)
        assertTrue(player.isPlaying)
        assertEquals(2, player.mediaItemCount)
        // The last format published to the sink must be 44,100 Hz with one channel.
        assertEquals(44_100 to 1, Dispatcher.sink.flow.value?.let { it.sampleRate to it.channelCount })
        // The stream is fetched from the fake server's /videoplayback path, with the song id in
        // the query.
        assertTrue(server.requests().any { it.path == "/videoplayback" && it.query["id"] == "w1" })
        // The player reads through the audio cache.
        waitUntil { controller.get().audioCache!!.cache.keys.any { "w1" in it } }
        assertTrue(controller.get().audioCache!!.cache.keys.any { "w1" in it })
        controller.destroy()
        assertNull(FetchWatchtime.player)
    }

    @Test
    fun reportsWatchTimeOfThePlayingSong() {
        server.addSong("w3", "Long tone", listOf("A"), 30, audio = wav(30), mimeType = "audio/wav")
        val controller = Robolectric.buildService(PlaybackService::class.java).create().also { services += it }
        val player = controller.get().player!!
        // Robolectric's audio track takes a song as fast as it is written: the song repeats, so it still plays at the poll.
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.setMediaItem(Song("w3", "Long tone").toMediaItem())
        player.prepare()
        player.play()
        waitUntil { player.isPlaying || player.playerError != null }
        // The reporter starts once the player response and the settings are in (the clock stands still meanwhile),
        // then polls every 15 s of the clock; steps short of the player's 10 s stuck-playing check.
        repeat(60) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }
        // The loop always runs 60 times but stops advancing the clock once a report exists. So at
        // most 60 clock seconds pass, which covers four 15-second polls.
        repeat(60) {
            if (server.watchtimeReports().isEmpty()) {
                shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
                Thread.sleep(10)
            }
        }
        assertNull(player.playerError)
        val report = server.watchtimeReports().first()
        assertEquals("w3", report.params["docid"])
        // The report's cpn must be exactly 16 characters.
        assertEquals(16, report.params["cpn"]!!.length)
        assertTrue(report.accepted)
        controller.destroy()
    }

    @Test
    fun browserWalksTreeAndPlaysPlaylist() {
        seedSongs("a1", "b2")
        server.addPlaylist("PLmine", "Mine", listOf("a1", "b2"))
        // With a stored cookie and identifier, the service browses as signed in, so the account's
        // playlist appears in the tree.
        runBlocking { Source.storeFor(app).edit { it[Keys.cookieKey] = "SAPISID=sapi123; HSID=h1"; it[Keys.identifierKey] = "42||" } }
        val controller = Robolectric.buildService(PlaybackService::class.java).create().also { services += it }
        val name = ComponentName(app, PlaybackService::class.java)
        // Binding to this component name returns the service's own binder, so the MediaBrowser
        // connects in-process without a real bind.
        shadowOf(app).setComponentNameAndServiceForBindService(name,
            controller.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE).setComponent(name)))
        val browser = await(MediaBrowser.Builder(app, SessionToken(app, name)).buildAsync())
        fun children(id: String) = await(browser.getChildren(id, 0, 100, null)).value!!.map { it.mediaId }
        assertEquals("root", await(browser.getLibraryRoot(null)).value!!.mediaId)
        assertEquals(listOf("root_playlist"), children("root"))
        // The downloaded playlist comes first, followed by the account's playlist under its
        // VL-prefixed id.
        assertEquals(listOf("playlist:_downloaded_", "playlist:VLPLmine"), children("root_playlist"))
        val songs = await(browser.getChildren("playlist:VLPLmine", 0, 100, null)).value!!
        // The play and shuffle entries come before the playlist's songs.
        assertEquals(listOf("play:VLPLmine", "shuffle:VLPLmine", "a1", "b2"), songs.map { it.mediaId })
        // pages slice the list
        fun page(page: Int) = await(browser.getChildren("playlist:VLPLmine", page, 3, null)).value!!.map { it.mediaId }
        // With a page size of 3, page 0 holds the first three of the four items and page 1 the
        // remaining one.
        assertEquals(listOf("play:VLPLmine", "shuffle:VLPLmine", "a1") to listOf("b2"), page(0) to page(1))
        assertEquals(emptyList<String>(), children("playlist:_downloaded_"))
        // Unknown ids give an empty list, not an error.
        assertEquals(emptyList<String>(), children("nothing"))
        // "play:" expands to the playlist's songs in the service's player
        browser.setMediaItems(listOf(songs[0]))
        val player = controller.get().player!!
        // The play: entry is expanded asynchronously, so the test waits until both songs are in
        // the player.
        waitUntil { player.mediaItemCount == 2 }
        assertEquals(listOf("a1", "b2"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        // A non-null localConfiguration means the item carries a playback URI.
        assertNotNull(player.getMediaItemAt(0).localConfiguration)
        browser.release()
        controller.destroy()
    }

    /**
     * Holds the Compose states the update coroutine writes: running starts true, progress -1 means
     * no progress yet, and shown starts true.
     */
    private class UpdateRun(val activity: MainActivity) {
        val running = mutableStateOf(true)
        val progress = mutableFloatStateOf(-1f)
        val shown = mutableStateOf(true)

        fun run() {
            @Suppress("UNCHECKED_CAST")
            val body = MediaBrowseCoroutine(activity, Updater.downloadRequest(), "No connection", running, progress, shown, null) as suspend CoroutineScope.() -> Unit
            runBlocking { body() }
        }
    }

    private fun updaterActivity(update: UpdateServer): MainActivity {
        // Update requests go to the local UpdateServer instead of the real host.
        NetworkRequests.serverOverride = update.baseUrl.toHttpUrl()
        // FileProvider keeps its roots per authority across tests; each Robolectric test has its own data folder.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        host = ScreenDriver.Host()
        // The test runs the updater itself, without the check at start.
        runBlocking { SettingsRepository(app).set(Keys.autoUpdateKey, false) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup().get()
        // With the installed version set to 2.0.9, v2.1.0 counts as newer and v2.0.9 as the same.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).versionName = "2.0.9"
        return activity
    }

    @Test
    fun updaterDownloadsNewerReleaseAndInstallsIt() = UpdateServer().start().use { update ->
        update.version = "v2.1.0"
        update.apk = ByteArray(100_000) { it.toByte() }
        val run = UpdateRun(updaterActivity(update))
        run.run()
        // A finished download leaves progress at 1. After the install is handed off, both running
        // and shown are false.
        assertEquals(1f, run.progress.floatValue)
        assertFalse(run.running.value)
        assertFalse(run.shown.value)
        val install = shadowOf(run.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK is written byte for byte to updates/update.apk under the cache folder.
        assertArrayEquals(update.apk, File(run.activity.cacheDir, "updates/update.apk").readBytes())
    }

    @Test
    fun updaterDoesNothingForSameVersionAndToastsWhenServerIsDown() = UpdateServer().start().use { update ->
        update.version = "v2.0.9"
        val same = UpdateRun(updaterActivity(update))
        same.run()
        assertFalse(same.running.value)
        // For the same version, shown stays true, progress stays at -1, and no install is started.
        assertTrue(same.shown.value)
        assertEquals(-1f, same.progress.floatValue)
        assertNull(shadowOf(same.activity).nextStartedActivity)

        // With the server closed, the next run's request fails. It then shows the "No connection"
        // text passed to MediaBrowseCoroutine as a toast and clears both flags.
        update.close()
        val down = UpdateRun(same.activity)
        down.run()
        assertEquals("No connection", ShadowToast.getTextOfLatestToast())
        assertFalse(down.running.value)
        assertFalse(down.shown.value)
    }
}
