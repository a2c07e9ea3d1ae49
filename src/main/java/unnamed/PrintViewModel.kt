package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending
import androidx.work.WorkManager
import androidx.work.await
import ca.pritanex.umihi.music.data.database.AppDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The songs of the songs table and their download: it watches the table (SyncSongsCoroutine
 * variant 1), reloads it (variant 0) and downloads the songs not yet downloaded (variant 2).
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

    /** Hands every song not yet downloaded to SongDownloadWorker (input "song") and waits until WorkManager took them. */
    suspend fun runDownload() {
        val requests = uiState.value.songs.filter { !it.isDownloaded }.map { SongActions.downloadRequest(it.youtubeId) }
        if (requests.isEmpty()) {
            return
        }
        WorkManager.getInstance(getApplication()).enqueue(requests).await()
    }
}
