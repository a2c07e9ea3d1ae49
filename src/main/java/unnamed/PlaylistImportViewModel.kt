package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The playlist import screen's ViewModel (runPlaylistImport runs its import). With a
 * [targetPlaylistId], the imported songs are also added to that playlist.
 */
class PlaylistImportViewModel(
    application: Application,
    val targetPlaylistId: String? = null,
) : AndroidViewModel(application) {
    val context: Context
        get() = getApplication()

    val repository = PlaylistRepository(application)

    val settingsRepository = SettingsRepository(application)

    val uiState = MutableStateFlow(PlaylistImportUiState())
}
