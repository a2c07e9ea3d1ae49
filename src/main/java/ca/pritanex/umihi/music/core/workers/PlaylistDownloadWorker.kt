/*
 * Downloads one stored playlist as a WorkManager coroutine job. It reads the playlist id from the
 * input data and loads the playlist with its songs, then saves the cover image locally and
 * downloads every track with limited parallelism. A progress notification is updated after each
 * track finishes, and the failure count then picks the final notification. A cancellation ends in
 * a retry or a canceled notification, depending on the state WorkManager reports for this work.
 */
package ca.pritanex.umihi.music.core.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import ca.pritanex.umihi.music.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import unnamed.DownloadHelper
import unnamed.DownloadNotificationHelper
import unnamed.DownloadNotifier
import unnamed.DownloadRepository
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

class PlaylistDownloadWorker(
    private val context: Context,
    private val workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    private val playlistDao = AppDatabase.getDatabase(context).primaryDao()
    private val trackDao = AppDatabase.getDatabase(context).secondaryDao()
    private val downloadManager = DownloadRepository(null)
    private val downloadNotifier = DownloadNotifier()

    override suspend fun doWork(): Result {
        // The id comes from the "playlist" input key; a missing id or an unknown playlist fails
        // the work before any notification is shown.
        val playlistId = workerParameters.inputData.getString("playlist")
            ?: return Result.failure()
        val playlist = playlistDao.getPlaylistWithSongs(playlistId) ?: return Result.failure()

        Log.d("UmihiPrint", "Starting playlist download for $playlistId")

        return try {
            val trackCount = playlist.songs.size
            // Atomic counters are needed because the track coroutines run in parallel. The
            // completed counter counts failed tracks too, so progress still reaches trackCount
            // when some downloads fail.
            val trackDownloadCount = AtomicInteger(0)
            val trackDownloadFailedCount = AtomicInteger(0)
            DownloadNotificationHelper.showProgress(context, playlist, 0, trackCount)

            val info = playlist.playlist
            // The cover is fetched on the IO dispatcher and finishes before any track download
            // starts.
            val coverFile: File? = withContext(Dispatchers.IO) {
                DownloadHelper.downloadFile(context, info.id, info.thumbnailUrl)
            }
            val localPath = coverFile?.path
            // When the cover download gives no file, thumbnailPath is stored as null.
            playlistDao.update(info.copy(thumbnailPath = localPath))

            // At most 8 tracks are downloaded at the same time
            val semaphore = Semaphore(8)
            // coroutineScope returns only after every launched track coroutine has finished, so
            // the counters are final when they are read below.
            coroutineScope {
                playlist.songs.forEach { track ->
                    launch {
                        semaphore.withPermit {
                            try {
                                downloadManager.download(context, track)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                trackDownloadFailedCount.incrementAndGet()
                            }
                            DownloadNotificationHelper.showProgress(
                                context,
                                playlist,
                                trackDownloadCount.incrementAndGet(),
                                trackCount
                            )
                        }
                    }
                }
            }

            val failedCount = trackDownloadFailedCount.get()
            // With 10 tracks and 3 failures, the partial branch reports 7 of 10. An empty playlist
            // has 0 of 0 failures and shows success.
            if (failedCount == 0) {
                DownloadNotificationHelper.showSuccess(context, playlist)
            } else if (failedCount >= trackCount) {
                DownloadNotificationHelper.showFailure(context, playlist)
            } else {
                DownloadNotificationHelper.showPartialSuccess(
                    context,
                    playlist,
                    trackCount - failedCount,
                    trackCount
                )
            }
            Log.d("UmihiPrint", "Playlist download complete ($failedCount/$trackCount failed)")
            Result.success()
        } catch (e: CancellationException) {
            // Tells a cancellation by the user apart from an interruption by the system
            val canceled = withContext(NonCancellable) {
                WorkManager.getInstance(context).getWorkInfoByIdFlow(id).first()?.state ==
                        WorkInfo.State.CANCELLED
            }
            if (!canceled) {
                Log.d("UmihiPrint", "Playlist download interrupted, retrying ${playlist.playlist.title}")
                // A retry shows no notification, and the next run downloads all tracks again.
                return Result.retry()
            }
            DownloadNotificationHelper.showCanceled(context, playlist)
            Log.d("UmihiPrint", "Playlist download canceled ${playlist.playlist.title}")
            Result.failure()
        } catch (e: Exception) {
            // Other exceptions, such as a failure in the cover download or the DAO update, fail
            // the whole playlist.
            DownloadNotificationHelper.showFailure(context, playlist)
            Log.e("UmihiPrint", e.toString(), e)
            Result.failure()
        }
    }

}
