package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import ca.pritanex.umihi.music.core.workers.PlaylistDownloadWorker
import ca.pritanex.umihi.music.data.database.AppDatabase
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * What the playlist menu does to one playlist: download it (PlaylistDownloadWorker, as unique work
 * named by the playlist's id) or cancel that, remove its songs' downloads, keep or stop keeping a
 * local copy, remove it from the account's library or delete it. Work runs on [scope];
 * [onRemoved] follows a removal or deletion the server took, [onChanged] each change on the device.
 */
class PlaylistActions(
    context: Context,
    private val playlist: PlaylistWithSongs,
    private val scope: CoroutineScope,
    private val onRemoved: () -> Unit = {},
    private val onChanged: () -> Unit = {},
) {
    private val context = context.applicationContext
    private val workName = workName(playlist.playlist.id)
    private val database get() = AppDatabase.getDatabase(context)

    /** Whether a download of this playlist is enqueued or running. */
    val downloading: Flow<Boolean> = WorkManager.getInstance(this.context)
        .getWorkInfosForUniqueWorkFlow(workName).map { infos -> infos.any { !it.state.isFinished } }

    /** Stores the playlist with its songs (the worker reads them from the database), then enqueues its download. */
    fun download() = io {
        database.primaryDao().save(stored(playlist))
        val request = OneTimeWorkRequest.Builder(PlaylistDownloadWorker::class.java)
            .setInputData(workDataOf("playlist" to playlist.playlist.id))
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, request)
    }

    fun cancelDownload() {
        WorkManager.getInstance(context).cancelUniqueWork(workName)
    }

    /** Deletes the stored audio of the playlist's songs and stores each of them as not downloaded. */
    fun removeDownloads() = io {
        val songs = database.secondaryDao()
        for (song in playlist.songs) {
            val stored = songs.loadSong(song.youtubeId) ?: continue
            val path = stored.audioFilePath ?: continue
            // Files in a chosen folder are documents (content: URIs); the others are plain files.
            runCatching {
                if (path.startsWith("content:")) DocumentsContract.deleteDocument(context.contentResolver, Uri.parse(path))
                else File(path).delete()
            }
            songs.upsertSong(stored.copy(audioFilePath = null))
        }
    }

    /** Stores the playlist with its songs on the device, marked to be kept there (synced on each load). */
    fun keepLocalCopy() = io {
        database.primaryDao().save(stored(playlist.copy(playlist = playlist.playlist.copy(isSaved = true))))
    }

    fun stopLocalCopy() = io {
        database.primaryDao().update(playlist.playlist.copy(isSaved = false))
    }

    /** Removes a saved playlist from the account's library. */
    fun removeFromLibrary() = remote { client, auth -> client.removeFromLibrary(playlist.playlist, auth) }

    /** Deletes a playlist the user created from the account. */
    fun delete() = remote { client, auth -> client.deletePlaylist(playlist.playlist, auth) }

    /** [request] with the files already stored for its songs, so saving it keeps them. */
    private fun stored(request: PlaylistWithSongs) = PlaylistRepository.withStoredFiles(request, database.secondaryDao())

    private fun io(block: suspend () -> Unit) {
        scope.launch {
            withContext(Dispatchers.IO) { block() }
            onChanged()
        }
    }

    private fun remote(call: suspend (PlaylistClient, ClientContext) -> Unit) {
        scope.launch {
            try {
                call(PlaylistClient(0), SettingsRepository(context).settings.first().auth)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("UmihiPrint", "Playlist action failed", e)
                return@launch
            }
            onRemoved()
        }
    }

    companion object {
        /** The unique work name of a playlist's download. */
        @JvmStatic
        fun workName(playlistId: String): String = "playlist_download_$playlistId"
    }
}
