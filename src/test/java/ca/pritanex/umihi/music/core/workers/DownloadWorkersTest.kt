/*
 * Runs the song and playlist download workers through a real WorkManagerImpl against the test
 * server and checks the final WorkInfo state, the stored files and rows, and the notification
 * texts. Database calls go through io, and until polls while idling the main looper.
 */
package ca.pritanex.umihi.music.core.workers

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import androidx.work.workDataOf
import ca.pritanex.umihi.music.data.database.AppDatabase
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.concurrent.thread
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PlaylistWithSongs
import unnamed.NetworkRequests
import unnamed.PlaylistInfo
import unnamed.ServerTest
import unnamed.Song

class DownloadWorkersTest : ServerTest() {
    private val ctx = RuntimeEnvironment.getApplication()
    private lateinit var wm: WorkManagerImpl
    /**
     * A getter, not a field: each use asks AppDatabase again, so it follows the instance reset in
     * the Before step.
     */
    private val db get() = AppDatabase.getDatabase(ctx)
    /**
     * Bytes count up and wrap at 256, e.g. index 300 holds 44, so a shifted or truncated copy
     * fails the byte comparison.
     */
    private val audio = ByteArray(3000) { it.toByte() }
    private val png = byteArrayOf(-119, 80, 78, 71, 1, 2, 3)

    @Before
    fun freshDatabaseAndWorkManager() {
        AppDatabase.instance = null
        // Four threads run work off the test thread; setDelegate makes WorkManager's getInstance
        // return this instance, so lookups inside the app get it.
        wm = WorkManagerImpl(ctx, Configuration.Builder().setExecutor(Executors.newFixedThreadPool(4)).build())
        WorkManagerImpl.setDelegate(wm)
    }

    @After
    fun closeAll() {
        // Teardown runs in reverse: the delegate goes first, then wm closes, then the database
        // closes and the singleton is cleared.
        WorkManagerImpl.setDelegate(null)
        wm.close()
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * Blocks on a new single-thread executor, since Room rejects queries on the main thread by
     * default; a thrown error comes back wrapped in ExecutionException.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun until(what: String, check: () -> Boolean) {
        // At most 400 rounds with 25 ms sleeps, about 10 seconds, idling the main looper each
        // round so work posted there, such as notifications, proceeds.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun run(worker: Class<out ListenableWorker>, input: Data): WorkInfo {
        val request = OneTimeWorkRequest.Builder(worker).setInputData(input).build()
        wm.enqueue(request)
        var info: WorkInfo? = null
        // Finished means SUCCEEDED, FAILED or CANCELLED; a worker that never ends makes until
        // throw after its rounds run out.
        until("work end") { info = wm.getWorkInfoById(request.id).get(); info?.state?.isFinished == true }
        return info!!
    }

    private fun notification(title: String): Notification? =
        shadowOf(ctx.getSystemService(NotificationManager::class.java)).allNotifications
            .lastOrNull { it.extras.getString(Notification.EXTRA_TITLE) == title }

    private fun text(title: String) = notification(title)?.extras?.getString(Notification.EXTRA_TEXT)

    /** A song on the stand-in server with a downloadable thumbnail (audio null: unplayable), as stored in the app. */
    private fun song(id: String, audio: ByteArray? = this.audio): Song {
        server.addSong(id, "Song $id", listOf("Ann"), 100, audio = audio)
        // The stored duration text "1:40" matches the 100 seconds given to the server.
        return Song(id, "Song $id", "Ann", "1:40", server.addImage("/vi/$id/hqdefault.jpg", png))
    }

    /**
     * cover defaults to an image the server serves; passing null saves the playlist with no cover.
     */
    private fun savePlaylist(id: String, songs: List<Song>, cover: String? = server.addImage("/cover/$id.png", png)) =
        io { db.primaryDao().save(PlaylistWithSongs(PlaylistInfo(id, "List $id", cover), songs)) }

    @Test
    fun songWorkerSavesPlaylistCoverAudioThumbnailAndRow() {
        val s1 = song("s1")
        savePlaylist("PL1", listOf(s1))

        val info = run(SongDownloadWorker::class.java, workDataOf("song" to "s1", "playlist" to "PL1"))

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val row = io { db.secondaryDao().loadSong("s1") }!!
        assertArrayEquals(audio, File(row.audioFilePath!!).readBytes())
        assertArrayEquals(png, File(row.thumbnailPath!!).readBytes())
        val cover = io { db.primaryDao().getPlaylistWithSongs("PL1") }!!.playlist.thumbnailPath
        assertArrayEquals(png, File(cover!!).readBytes())
        assertEquals("Downloaded", text("Song s1"))
    }

    @Test
    fun songWorkerFailsOnMissingInputUnknownIdsAndUnplayableSong() {
        io { db.secondaryDao().upsertSong(song("s1")) }
        val bad = song("s3", audio = null)
        io { db.secondaryDao().upsertSong(bad) }

        assertEquals(WorkInfo.State.FAILED, run(SongDownloadWorker::class.java, Data.EMPTY).state)
        assertEquals(WorkInfo.State.FAILED, run(SongDownloadWorker::class.java, workDataOf("song" to "nope")).state)
        // An unknown playlist fails the work even for a known song, and s1 still has no audio path
        // afterwards.
        assertEquals(WorkInfo.State.FAILED, run(SongDownloadWorker::class.java, workDataOf("song" to "s1", "playlist" to "nope")).state)
        assertNull(io { db.secondaryDao().loadSong("s1") }!!.audioFilePath)

        assertEquals(WorkInfo.State.FAILED, run(SongDownloadWorker::class.java, workDataOf("song" to "s3")).state)
        assertEquals("Download failed", text("Song s3"))
        assertNull(io { db.secondaryDao().loadSong("s3") }!!.audioFilePath)
    }

    @Test
    fun playlistWorkerSavesCoverAndTracksAndReportsPartialSuccess() {
        val songs = listOf(song("s1"), song("s2"), song("s3", audio = null))
        savePlaylist("PL1", songs)

        val info = run(PlaylistDownloadWorker::class.java, workDataOf("playlist" to "PL1"))

        // Two of three tracks saved still counts as SUCCEEDED; songs keep the saved order, so
        // index 2 is s3 without audio.
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val stored = io { db.primaryDao().getPlaylistWithSongs("PL1") }!!
        assertArrayEquals(png, File(stored.playlist.thumbnailPath!!).readBytes())
        assertArrayEquals(audio, File(stored.songs[0].audioFilePath!!).readBytes())
        assertArrayEquals(png, File(stored.songs[1].thumbnailPath!!).readBytes())
        assertNull(stored.songs[2].audioFilePath)
        assertEquals("Downloaded 2 of 3 songs", text("List PL1"))
    }

    @Test
    fun playlistWorkerEndsInSuccessOrFailureNotification() {
        savePlaylist("OK", listOf(song("s1")))
        savePlaylist("BAD", listOf(song("s3", audio = null), song("s4", audio = null)), cover = null)

        assertEquals(WorkInfo.State.SUCCEEDED, run(PlaylistDownloadWorker::class.java, workDataOf("playlist" to "OK")).state)
        assertEquals("Download complete", text("List OK"))
        // All tracks failing still ends the work as succeeded; the notification tells the failure.
        assertEquals(WorkInfo.State.SUCCEEDED, run(PlaylistDownloadWorker::class.java, workDataOf("playlist" to "BAD")).state)
        assertEquals("Download failed", text("List BAD"))
        assertNull(io { db.primaryDao().getPlaylistWithSongs("BAD") }!!.playlist.thumbnailPath)

        assertEquals(WorkInfo.State.FAILED, run(PlaylistDownloadWorker::class.java, workDataOf("playlist" to "nope")).state)
        // The shadow lists only notifications still showing: one for OK and one for BAD; the
        // unknown playlist adds none.
        assertEquals(2, shadowOf(ctx.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    /** Accepts connections and never answers, so each download stays in flight until [close]. */
    private class Stall : AutoCloseable {
        /**
         * Port 0 lets the system choose a free port, bound to loopback with a backlog of 50.
         */
        val socket = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        val held = CopyOnWriteArrayList<Socket>()
        /**
         * Once close shuts the server socket, accept throws and runCatching ends the daemon loop
         * without an error.
         */
        init { thread(isDaemon = true) { runCatching { while (true) held += socket.accept() } } }
        override fun close() { socket.close(); held.forEach { it.close() } }
    }

    @Test
    fun playlistWorkerRunsAtMostEightTracksAndShowsCancel() {
        savePlaylist("BIG", (1..10).map { Song("v$it", "Track $it") }, cover = null)
        val request = OneTimeWorkRequest.Builder(PlaylistDownloadWorker::class.java)
            .setInputData(workDataOf("playlist" to "BIG")).build()
        // With the override every request goes to the stall, so each started track holds one
        // connection open.
        Stall().use { stall ->
            NetworkRequests.serverOverride = "http://127.0.0.1:${stall.socket.localPort}".toHttpUrl()
            wm.enqueue(request)
            until("8 downloads") { stall.held.size >= 8 }
            // Another 300 ms with still exactly eight shows no ninth track starts while eight are
            // in flight.
            Thread.sleep(300)
            assertEquals(8, stall.held.size)
            val progress = notification("List BIG")!!
            // 0/10 since no track has finished; the ongoing flag keeps the notification from being
            // swiped away.
            assertEquals("Downloading 0/10", progress.extras.getString(Notification.EXTRA_TEXT))
            assertTrue(progress.flags and Notification.FLAG_ONGOING_EVENT != 0)

            // result.get() waits until the cancel is recorded; leaving the use block then closes
            // the stall and its connections.
            wm.cancelWorkById(request.id).result.get()
        }
        until("canceled notification") { text("List BIG") == "Download canceled" }
        assertEquals(WorkInfo.State.CANCELLED, wm.getWorkInfoById(request.id).get()!!.state)
    }
}
