/*
 * Tests PrintViewModel, whose uiState lists songs from the database, and SyncSongsCoroutine, which
 * refreshes that list. Called with 2, SyncSongsCoroutine also toggles isLoading around a run that
 * hands songs to WorkManager for download. AppDatabase and WorkManager are process-wide
 * singletons, so each test starts from a fresh database instance and tears both down afterwards.
 * keep writes a kept playlist straight through the primary DAO. io runs DAO calls off the main
 * thread and blocks for the result. until idles the main looper while polling.
 */
package unnamed

import android.os.Looper
import android.util.Log
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import ca.pritanex.umihi.music.MainActivity
import ca.pritanex.umihi.music.core.workers.SongDownloadWorker
import ca.pritanex.umihi.music.data.database.AppDatabase
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class PrintViewModelTest : ServerTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val songs get() = AppDatabase.getDatabase(app).secondaryDao()

    @Before
    fun freshDatabase() {
        // Clearing the instance makes the next getDatabase build a new database for this test.
        AppDatabase.instance = null
    }

    @After
    fun closeDatabase() {
        // Closes the WorkManager set up by a test and clears the delegate, so a later test does
        // not reuse it.
        WorkManagerImpl.getInstance()?.close()
        WorkManagerImpl.setDelegate(null)
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * Blocks on a fresh single-thread executor; a failure in the block comes back wrapped by
     * Future.get.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Up to 400 rounds of 25 ms, about 10 seconds, idling the main looper before each check.
     */
    private fun until(what: String, check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun PrintViewModel.ids() = uiState.value.songs.map { it.youtubeId }.sorted()

    /** Keeps a local copy of the playlist [id] of [kept] (as its menu's "Keep a local copy" does). */
    private fun keep(id: String, vararg kept: Song, saved: Boolean = true) =
        io { AppDatabase.getDatabase(app).primaryDao().save(PlaylistWithSongs(PlaylistInfo(id, isSaved = saved), kept.toList())) }

    @Test
    fun watchesRefreshesAndDownloadsTheKeptSongs() {
        // Installs a WorkManager with a two-thread executor so the downloads started below can
        // run.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executors.newFixedThreadPool(2)).build()))
        seedSongs("s1", "s2")
        io { songs.upsertSong(Song("s1", "Song s1")) }
        val vm = PrintViewModel(app)
        until("first rows") { vm.ids() == listOf("s1") }
        // Keeping a playlist adds s2's row; the view model picks it up by watching the table.
        keep("PLkept", Song("s1", "Song s1"), Song("s2", "Song s2"))
        until("table change") { vm.ids() == listOf("s1", "s2") }

        vm.uiState.update { it.copy(songs = emptyList()) }
        // With the list emptied first, a run with 0 must refill it from the database.
        runBlocking { SyncSongsCoroutine(vm, 0).invoke(this) }
        assertEquals(listOf("s1", "s2"), vm.ids())

        val loading = mutableListOf<Boolean>()
        runBlocking(Dispatchers.IO) {
            // Started unconfined and undispatched, the collector records the initial false at once
            // and each later change as it happens, giving false, true, false.
            val watch = launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { vm.uiState.collect { loading += it.isLoading } }
            SyncSongsCoroutine(vm, 2).invoke(this)
            watch.cancel()
        }
        assertEquals(listOf(false, true, false), loading)
        until("downloads") { io { listOf("s1", "s2").all { songs.loadSong(it)!!.audioFilePath != null } } }
    }

    @Test
    fun automaticDownloadsGetTheKeptPlaylistsSongsWithoutAudioOnce() {
        val host = ScreenDriver.Host()
        val activity = Robolectric.buildActivity(MainActivity::class.java)
        try {
            seedSongs("s1", "s2", "s3")
            val audio = File(app.filesDir, "s3.webm").apply { writeBytes(byteArrayOf(1)) }.path
            // s3 already has an audio file, so it is not downloaded again and its path stays
            // unchanged.
            keep("PLkept", Song("s1", "Song s1"), Song("s3", "Song s3", audioFilePath = audio)) // s3's cover could not be had
            // Saved as not kept, so s2 must stay without audio.
            keep("PLgone", Song("s2", "Song s2"), saved = false) // no longer kept
            val stream = CountDownLatch(1).also { server.slowPaths["/videoplayback"] = it }
            val screen = ScreenDriver(activity.setup().get())
            screen.waitFor("the app") { activity.get().navigation != null }
            activity.get().navigation!!.open(EntryHolder.StorageSettings)
            screen.waitFor("the storage settings") { "Automatic downloads" in screen.texts() }
            repeat(3) { screen.toggle(1); screen.idle(200) } // on, off and on again while s1's download runs
            stream.countDown()
            screen.waitFor("the download") { io { songs.loadSong("s1")!!.audioFilePath != null } }
            val work = WorkManager.getInstance(app).getWorkInfosByTag(SongDownloadWorker::class.java.name).get()
            // Toggling automatic downloads on, off and on again still leaves a single download
            // job.
            assertEquals(1, work.size)
            assertEquals(listOf(null, audio), io { listOf("s2", "s3").map { songs.loadSong(it)!!.audioFilePath } })
        } finally {
            activity.close()
            host.close()
        }
    }

    @Test
    fun failedDownloadRunIsLoggedAndEndsLoading() {
        val vm = PrintViewModel(app)
        keep("PLkept", Song("s1"))
        // No WorkManager is set up, so handing the song over throws.
        runBlocking { SyncSongsCoroutine(vm, 2).invoke(this) }
        // Even when the run fails, isLoading ends false and the failure is logged as an error
        // under UmihiPrint.
        assertFalse(vm.uiState.value.isLoading)
        assertTrue(ShadowLog.getLogsForTag("UmihiPrint").any { it.type == Log.ERROR && it.throwable is IllegalStateException })
    }
}
