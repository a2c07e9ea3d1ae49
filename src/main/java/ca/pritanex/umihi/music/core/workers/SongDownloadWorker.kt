/*
 * Downloads one song's audio and thumbnail as a WorkManager coroutine job, and the thumbnail of a
 * playlist when a playlist id is given, then saves the local file paths back into the database.
 * The input data must carry a song id, and may carry a playlist id. The song is loaded from its
 * DAO, its stream is resolved through SongDownloader, and the files are fetched on the IO
 * dispatcher via DownloadHelper. The outcome is reported through DownloadResultHandler. A
 * cancellation by the app ends the work, other cancellations ask for a retry, and any other
 * exception ends as a failure.
 */
package ca.pritanex.umihi.music.core.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import ca.pritanex.umihi.music.data.database.AppDatabase
import ca.pritanex.umihi.music.data.database.PlaylistDao
import ca.pritanex.umihi.music.data.database.SongDao
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import unnamed.DownloadHelper
import unnamed.DownloadResultHandler
import unnamed.LogLock
import unnamed.Song
import unnamed.SongDownloader
import unnamed.Success

class SongDownloadWorker(val context: Context, val parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    val playlistRepository: PlaylistDao
    val songRepository: SongDao
    val songDownloader: SongDownloader

    init {
        playlistRepository = AppDatabase.getDatabase(context).primaryDao()
        songRepository = AppDatabase.getDatabase(context).secondaryDao()
        songDownloader = SongDownloader(null)
    }

    override suspend fun doWork(): Result {
        val playlistId = parameters.inputData.getString("playlist")
        val songId = parameters.inputData.getString("song") ?: return Result.failure()
        val song = songRepository.loadSong(songId) ?: return Result.failure()
        // Without a playlist id this is null and the playlist step is skipped; an id that loads no
        // playlist fails the work before any download.
        val playlist =
            playlistId?.let { playlistRepository.getPlaylistWithSongs(it) ?: return Result.failure() }

        try {
            if (playlist != null) {
                val thumbnailFile = withContext(Dispatchers.IO) {
                    DownloadHelper.downloadFile(
                        context,
                        playlist.playlist.id,
                        playlist.playlist.thumbnailUrl
                    )
                }
                // If downloadFile returns null, thumbnailPath becomes null, yet the playlist row
                // is still updated.
                val updatedPlaylist = playlist.playlist.copy(thumbnailPath = thumbnailFile?.path)
                playlistRepository.update(updatedPlaylist)
            }

            // Wait for the first successful lookup of the song's stream
            val result = songDownloader.getSongInfo(song.youtubeId).first { it is Success<*> }
            // The cast holds because first returns only a Success; if the flow ends without one,
            // first throws NoSuchElementException, which the general catch turns into a failure.
            val songData = (result as Success<*>).value as Song

            val thumbnailPath = withContext(Dispatchers.IO) {
                DownloadHelper.downloadThumbnail(context, song)
            }

            // A null audio file throws IOException, so the song row is never written and onFailure
            // runs instead.
            val outputFile = withContext(Dispatchers.IO) {
                DownloadHelper.downloadFile(context, song.youtubeId, songData.streamUrl) ?: throw java.io.IOException("No audio for ${song.youtubeId}")
            }

            val updatedSong = song.copy(
                audioFilePath = outputFile?.path,
                thumbnailPath = thumbnailPath
            )
            // The row is stored before onSuccess, so the handler runs only once both paths are
            // saved.
            songRepository.upsertSong(updatedSong)

            DownloadResultHandler.onSuccess(context, song)
            return Result.success()

        } catch (e: CancellationException) {
            // Tell a cancellation by the app apart from an interruption by the system
            val isCancelled = withContext(NonCancellable) {
                // NonCancellable is needed because withContext on an already cancelled coroutine
                // would throw again before stopReason could be read.
                stopReason == WorkInfo.STOP_REASON_CANCELLED_BY_APP
            }

            if (isCancelled) {
                Log.d("UmihiPrint", "Song download canceled ${song.youtubeId}")
                synchronized(LogLock.lock) {}
                // Abort the download
                return Result.failure()
            } else {
                Log.d("UmihiPrint", "Song download interrupted, retrying ${song.youtubeId}")
                synchronized(LogLock.lock) {}
                // Try again later
                return Result.retry()
            }
        } catch (e: Exception) {
            // Any other exception, including one from a database write, ends the work without a
            // retry.
            DownloadResultHandler.onFailure(context, song)
            Log.e("UmihiPrint", "Error downloading song: ${song.youtubeId}", e)
            synchronized(LogLock.lock) {}
            return Result.failure()
        }
    }
}
