package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.workDataOf
import ca.pritanex.umihi.music.core.workers.SongDownloadWorker
import ca.pritanex.umihi.music.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** What the song menu does to one song: play it, play it next, download it. */
object SongActions {
    /** Plays [queue] from [song] (from its start when the song is not in it). */
    @JvmStatic
    fun play(queue: List<Song>, song: Song) {
        Pending.play(queue, queue.indexOf(song).coerceAtLeast(0))
    }

    /** Queues [song] right after the current item; with nothing queued it plays it. */
    @JvmStatic
    fun playNext(song: Song) {
        val player = Pending.player
        if (player == null || player.mediaItemCount == 0) {
            Pending.play(listOf(song), 0)
            return
        }
        player.addMediaItem(player.currentMediaItemIndex + 1, song.toMediaItem())
    }

    /** The unique work name of a song's download. */
    @JvmStatic
    fun workName(youtubeId: String): String = "song_download_$youtubeId"

    /** SongDownloadWorker's request for the song [youtubeId] (its input "song"). */
    @JvmStatic
    fun downloadRequest(youtubeId: String): OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(SongDownloadWorker::class.java).setInputData(workDataOf("song" to youtubeId)).build()

    /**
     * Stores [song] (SongDownloadWorker reads it from the database; a stored copy is kept) and
     * enqueues its download as unique work ([workName]), once.
     */
    suspend fun download(context: Context, song: Song) {
        val app = context.applicationContext
        withContext(Dispatchers.IO) {
            val songs = AppDatabase.getDatabase(app).secondaryDao()
            if (songs.loadSong(song.youtubeId) == null) songs.upsertSong(song)
        }
        enqueueDownload(app, song.youtubeId)
    }

    /** Enqueues the download of the stored song [youtubeId] as unique work ([workName]): once while one is pending. */
    @JvmStatic
    fun enqueueDownload(context: Context, youtubeId: String): Operation =
        WorkManager.getInstance(context).enqueueUniqueWork(workName(youtubeId), ExistingWorkPolicy.KEEP, downloadRequest(youtubeId))
}
