package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending
import androidx.work.await
import ca.pritanex.umihi.music.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The songs of the songs table and their download: it watches the table (SyncSongsCoroutine
 * variant 1), reloads it (variant 0) and downloads the songs of the playlists kept as a local copy
 * that have no audio file yet (variant 2).
 */
class PrintViewModel(application: Application) : AndroidViewModel(application) {
    val repository = PrintRepository(AppDatabase.getDatabase(application).secondaryDao())

    val uiState = MutableStateFlow(PrintUiState())

    init {
        viewModelScope.launch(block = SyncSongsCoroutine(this, 1))
    }

    /** Reads the songs table once into the state. */
    suspend fun refresh() {
        val songs = performSuspending(repository.songDao.database, true, false, QueryCallable(13))
        uiState.update { it.copy(songs = songs) }
    }

    /**
     * Hands each song of a playlist kept as a local copy that has no audio file yet to
     * SongDownloadWorker (input "song"), once (SongActions.enqueueDownload, as the song menu's
     * download). Waits until WorkManager took them.
     */
    suspend fun runDownload() {
        val playlists = AppDatabase.getDatabase(getApplication()).primaryDao()
        val songs = withContext(Dispatchers.IO) {
            playlists.findAll().filter { it.isSaved }.flatMap { playlists.findSongs(it.id) }
        }
        for (id in songs.filter { it.audioFilePath == null }.map { it.youtubeId }.distinct()) {
            SongActions.enqueueDownload(getApplication(), id).await()
        }
    }
}
