/*
 * Coroutine helpers for a music app: importing a playlist and syncing it, downloading a song's
 * audio with retries, loading a playlist with offline fallbacks, looping an animation, running a
 * block under a mutator mutex, and streaming the system animator duration scale. Most flows first
 * emit Loading, then Success or Failure, to the collector they are called on. Downloads first
 * write a ".part" file and give it the final name or copy it into the chosen folder only after the
 * whole response body was written. SongDownloader wraps stream lookup in such a flow on a chosen
 * dispatcher.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.MutatePriority
import androidx.documentfile.provider.DocumentFile
import androidx.room.util.performSuspending
import ca.pritanex.umihi.music.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.Request

// Imports a playlist and, when a target playlist is set, syncs the result into it.
internal suspend fun runPlaylistImport(
    viewModel: PlaylistImportViewModel,
    sourceId: String,
    playlistName: String,
    importType: PlaylistImportType,
    onImported: () -> Unit,
) {
    val repository = viewModel.repository
    val uiState = viewModel.uiState
    // An import already in progress makes this call a no-op, so repeated triggers do not start a
    // second import while loading is shown.
    if (uiState.value.isLoading) {
        return
    }
    try {
        val settings = viewModel.settingsRepository.settings.first()
        // A blank token counts as signed out; the exception goes to the generic catch below and
        // becomes an ImportError in uiState.
        if (settings.auth.token.isBlank()) {
            throw Exception(viewModel.context.getString(R.string.error_sign_in_required))
        }
        uiState.update { it.copy(isLoading = true) }
        // The same holder is passed to both collectors below, so the sync step can read what the
        // import step stored in it.
        val imported = Ref.ObjectRef<Any?>()
        repository.importPlaylist(sourceId, playlistName, importType, settings)
            .collect(ImportResultCollector(imported, 0))
        // onImported runs once the import flow has completed and before any sync starts.
        onImported()
        val targetPlaylistId = viewModel.targetPlaylistId
        // With no target playlist, loading is cleared here; otherwise the sync flow is built and
        // run on IO, and its collector takes over the rest of the work.
        if (targetPlaylistId == null) {
            uiState.update { it.copy(isLoading = false) }
            return
        }
        flow<Any?>(CoroutineBlock(repository, targetPlaylistId, settings, null, 1))
            .flowOn(Dispatchers.IO)
            .collect(ImportSyncCollector(viewModel, imported, 0))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        uiState.update { it.copy(error = ImportError(e), isLoading = false) }
    }
}

// Downloads the song's audio into the chosen download folder or the app's files directory.
// Returns the path or content URI of the file.
internal suspend fun downloadSongAudio(context: Context, song: Song): String? {
    // A null folder URI means files go to filesDir/downloads/audio_files_downloads, created on the
    // next lines.
    val folderUri = SettingsRepository(context).settings.first().downloadFolderUri
    val directory = File(context.filesDir, File("downloads", "audio_files_downloads").path)
    directory.mkdirs()
    // Example: title "A/B", artists "X", id "abc" gives "A/B - X [abc]"; if '/' is in
    // FileNameChars.invalid, the name becomes "A_B - X [abc].webm". The trim and the 250-character
    // cap apply before ".webm" is added.
    val baseName = song.title + " - " + song.artists + " [" + song.youtubeId + "]"
    // Replace control characters and characters not allowed in file names
    val fileName = baseName.map { ch ->
        if (ch != '\u0000' && ch >= ' ' && !FileNameChars.invalid.contains(ch)) ch else "_"
    }.joinToString("").trim(' ', '.', '_').take(250) + ".webm"
    val targetFile = File(directory, fileName)
    // The temp name depends only on the id, so it is the same for every attempt and for any song
    // with the same youtubeId.
    val partFile = File(directory, song.youtubeId + ".webm.part")
    // The tree URI is used only if it resolves to a writable directory; if fromTreeUri throws, the
    // download goes to internal storage instead.
    val downloadFolder = if (folderUri != null) {
        runCatching { DocumentFile.fromTreeUri(context, folderUri) }.getOrNull()?.takeIf { it.isDirectory && it.canWrite() }
    } else {
        null
    }
    // In folder mode only the folder is checked for an existing file, otherwise only the internal
    // target; either way an existing file is returned without downloading.
    if (downloadFolder != null) {
        val existing = downloadFolder.findFile(fileName)
        if (existing != null) {
            Log.d("UmihiPrint", "Song file " + song.title + " was already downloaded")
            synchronized(LogSink) {}
            return existing.uri.toString()
        }
    } else if (targetFile.exists()) {
        Log.d("UmihiPrint", "Song file " + song.title + " was already downloaded")
        synchronized(LogSink) {}
        return targetFile.absolutePath
    }
    // The stream URL is resolved once and reused by all attempts.
    val streamUrl: String = StreamUrlResolver.getStreamUrl(context, song, false)
    var error: Exception? = null
    var attempt = 0
    // Attempts are numbered 0 to 2; each one first deletes any leftover part file, so every copy
    // starts again from byte 0, matching the "bytes=0-" range.
    while (attempt < 3) {
        try {
            if (partFile.exists()) {
                partFile.delete()
            }
            val builder = Request.Builder()
            builder.url(streamUrl)
            builder.header("Range", "bytes=0-")
            val request = builder.build()
            val client = NetworkRequests.httpClient
            val response = client.newCall(request).execute()
            response.use {
                if (!it.isSuccessful) {
                    throw IOException("Failed to download audio: " + it.code)
                }
                it.body.source().inputStream().use { input ->
                    FileOutputStream(partFile).use { output -> input.copyTo(output) }
                }
            }
            // Internal mode: an existing target is removed before the rename, and a failed rename
            // counts as a failed attempt.
            if (downloadFolder == null) {
                if (targetFile.exists()) {
                    targetFile.delete()
                }
                if (!partFile.renameTo(targetFile)) {
                    throw IOException("Failed to rename temp audio file")
                }
                return targetFile.absolutePath
            }
            // Folder mode reuses a document with the same name or creates one; the "wt" mode
            // truncates it, so bytes from a longer earlier file do not remain.
            val documentFile = downloadFolder.findFile(fileName)
                ?: downloadFolder.createFile("audio/webm", fileName)
                ?: throw IOException("Failed to create file in download folder")
            try {
                val output = context.contentResolver.openOutputStream(documentFile.uri, "wt")
                    ?: throw IOException("Failed to open output stream")
                output.use { out ->
                    FileInputStream(partFile).use { input -> input.copyTo(out) }
                }
            } catch (e: Exception) {
                // Remove the incomplete document before giving up on this attempt
                documentFile.delete()
                throw e
            }
            partFile.delete()
            return documentFile.uri.toString()
        } catch (e: CancellationException) {
            partFile.delete()
            throw e
        } catch (e: Exception) {
            error = e
            partFile.delete()
            if (attempt == 2) {
                throw e
            }
            attempt++
        }
    }
    Log.e("UmihiPrint", "Download failed for " + song.youtubeId + ": " + error?.message, error)
    synchronized(LogSink) {}
    partFile.delete()
    return null
}

// Relaunches the animation block forever, starting a new run every 650 ms once the previous one finished.
internal suspend fun CoroutineScope.runRepeatingAnimation(
    target: AnimationTarget,
    items: List<*>,
    input: AnimationInput,
    output: AnimationOutput,
): Nothing {
    val spec = SpringSpec(0.6f, 200.0f, 0.1f)
    while (true) {
        // Each cycle lasts max(650 ms, run time): a run of 400 ms starts the next after 650 ms,
        // while a run of 900 ms starts the next after 900 ms.
        val job = launch(block = CoroutineBlock(target, spec, items, input, output, null))
        delay(650L)
        job.join()
    }
}

// Runs the block as the current mutator while holding the mutex.
internal suspend fun <R> CoroutineScope.mutateWithLock(
    priority: MutatePriority,
    mutatorMutex: MutatorMutex,
    block: suspend () -> R,
): R {
    // The scope must carry a Job; without one, the !! throws NullPointerException before any
    // locking happens.
    val job = this.coroutineContext[Job]!!
    val mutator = Mutator(priority, job)
    mutatorMutex.tryMutateOrCancel(mutator)
    val lock = mutatorMutex.mutex
    lock.lock()
    try {
        try {
            return block()
        } finally {
            // The mutator is cleared only while it is still the current one; if another mutator
            // has replaced it, the loop ends and leaves that one in place.
            val current = mutatorMutex.currentMutator
            while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
            }
        }
    } finally {
        // The outer finally releases the lock even when block throws, and only after the mutator
        // slot has been cleared.
        lock.unlock(null)
    }
}

/**
 * Emits Loading, then Success with the remote result; an exception from the remote call reaches
 * the collector without a Failure being emitted.
 */
internal suspend fun FlowCollector<Any?>.emitImportedPlaylist(
    repository: PlaylistRepository,
    sourceId: String,
    playlistName: String,
    importType: PlaylistImportType,
    settings: AppSettings,
) {
    emit(Loading)
    val result = repository.remote.importPlaylist(sourceId, playlistName, importType, settings)
    emit(Success(result))
}

// Emits the playlist with its songs; falls back to the local copy when offline or when loading fails.
internal suspend fun FlowCollector<Any?>.emitPlaylistWithSongs(
    playlist: PlaylistWithSongs,
    repository: PlaylistRepository,
    settings: AppSettings,
    onProgress: (Int) -> Unit,
) {
    emit(Loading)
    // The "_downloaded_" id is treated as a virtual playlist: its songs come from a Room query on
    // the downloaded-songs database instead of the remote or local playlists.
    if (playlist.playlist.id == "_downloaded_") {
        @Suppress("UNCHECKED_CAST")
        val songs = performSuspending(repository.downloadedSongs.database, true, false, RoomQuery(12)) as List<Song>
        emit(Success(PlaylistWithSongs(playlist.playlist, songs)))
        return
    }
    // Offline mode never calls the remote; it returns only the downloaded songs of the local copy,
    // or Failure if there is no local copy.
    if (settings.offlineMode) {
        val local = repository.localPlaylists.getPlaylistWithSongs(playlist.playlist.id)
        if (local != null) {
            emit(Success(local.copy(songs = local.songs.filter { it.isDownloaded })))
            return
        }
        emit(Failure(Exception(repository.context.getString(R.string.playlist_unavailable_offline))))
        return
    }
    try {
        val remote = repository.remote.fetchPlaylistSongs(playlist, settings.auth, onProgress)
        val local = repository.localPlaylists.getPlaylistWithSongs(playlist.playlist.id)
        // Only a local copy marked as saved is rewritten with the merged result; a failed save is
        // logged and the merged playlist is still emitted.
        val merged = PlaylistRepository.merge(remote, local)
        if (local != null && local.playlist.isSaved) {
            try {
                repository.saveLocal(merged)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("UmihiPrint", "Error syncing local playlist", e)
                synchronized(LogSink) {}
            }
        }
        emit(Success(merged))
    } catch (e: Exception) {
        // Any remote failure falls back to the local copy's downloaded songs; Failure is emitted
        // only if there is no local copy.
        if (e is CancellationException) {
            throw e
        }
        val local = repository.localPlaylists.getPlaylistWithSongs(playlist.playlist.id)
        if (local != null) {
            emit(Success(local.copy(songs = local.songs.filter { it.isDownloaded })))
        } else {
            emit(Failure(ErrorMapper.toException(e)))
        }
    }
}

// Emits the current animator duration scale each time the observer signals a settings change.
internal suspend fun FlowCollector<Float>.emitAnimatorDurationScale(
    resolver: ContentResolver,
    settingUri: Uri,
    observer: ContentObserver,
    changes: Channel<*>,
    context: Context,
) {
    // The observer is registered before the loop and removed in finally, so it is unregistered
    // when collection ends or is cancelled.
    resolver.registerContentObserver(settingUri, false, observer)
    try {
        for (ignored in changes) {
            // Nothing is emitted until the channel delivers a change; each change causes a fresh
            // read, with 1.0 used when the setting is absent.
            val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
            emit(scale)
        }
    } finally {
        resolver.unregisterContentObserver(observer)
    }
}

/** Looks up songs' streams; the lookups run on [dispatcher] (null: the IO dispatcher). */
class SongDownloader(private val dispatcher: CoroutineDispatcher?) {
    /**
     * Loading, then Success(a Song with this id and its streamUrl), or Failure when no InnerTube
     * client gives a stream (resolveStreamAll).
     */
    fun getSongInfo(youtubeId: String): Flow<Outcome> = flow {
        // The stream lookup runs on the flowOn dispatcher, so a slow lookup does not block the
        // collector's thread.
        emit(Loading)
        val streamUrl = resolveStreamAll(youtubeId)
        if (streamUrl != null) {
            emit(Success(Song(youtubeId, streamUrl = streamUrl)))
        } else {
            emit(Failure(IOException("No stream found for " + youtubeId)))
        }
    }.flowOn(dispatcher ?: Dispatchers.IO)
}
