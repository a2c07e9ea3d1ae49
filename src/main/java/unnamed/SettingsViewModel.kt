package unnamed

import android.view.WindowManager
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import ca.pritanex.umihi.music.MainActivity
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.Path.Companion.toOkioPath

/**
 * The settings screens' view model: the settings from the "settings" DataStore as [uiState], the
 * update* setters, the dialogs' open flags (SettingsDialogAction sets them), and the update check.
 */
class SettingsViewModel(private val activity: MainActivity) : ViewModel() {
    private val repository = SettingsRepository(activity.applicationContext)

    /** What the rows read: Loading, then a ViewStateHolder with the stored settings. */
    val uiState: StateFlow<ViewState> = repository.state
        .map<SettingsState, ViewState> { ViewStateHolder(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ViewState.Loading)

    /** The theme dialog. */
    var showThemeDialog by mutableStateOf(false)

    /** The start screen dialog. */
    var showStartScreenDialog by mutableStateOf(false)

    /** The storage usage dialog. */
    var showStorageUsageDialog by mutableStateOf(false)

    /** The compression dialog. */
    var showCompressionDialog by mutableStateOf(false)

    /** The clear-history dialog. */
    var showClearHistoryDialog by mutableStateOf(false)

    /** The storage folder dialog. */
    var showStorageFolderDialog by mutableStateOf(false)

    /** The changelog ("What's new") dialog. */
    var changelog by mutableStateOf(false)

    /** The cache-limit dialog and which cache it is for; null when closed. */
    var cacheLimitDialog by mutableStateOf<MediaType?>(null)
        private set

    fun setCacheLimitDialog(show: Boolean, type: MediaType) {
        cacheLimitDialog = if (show) type else null
    }

    /** The updater's state (MediaBrowseCoroutine's update body): downloading, its progress, its dialog. */
    val downloadingState: MutableState<Boolean> = mutableStateOf(false)
    val progressState: MutableFloatState = mutableFloatStateOf(0f)
    val dialogState: MutableState<Boolean> = mutableStateOf(false)

    init {
        AppUpdateChecker.installedVersion = Updater.installedVersion(activity)
        viewModelScope.launch {
            repository.state.map { it.keepScreenOn }.distinctUntilChanged().collect { applyKeepScreenOn(it) }
        }
        viewModelScope.launch {
            AppUpdateChecker.channel.requests.collect { startUpdate() }
        }
        // The image loader's disk cache (coil's "image_cache" folder) at the image cache limit.
        viewModelScope.launch {
            repository.state.map { it.imageCacheMb }.distinctUntilChanged().collect { mb ->
                val loader = SingletonImageLoader.get(activity).newBuilder().diskCache {
                    DiskCache.Builder().directory(File(activity.cacheDir, "image_cache").toOkioPath()).maxSizeBytes(mb.toLong() shl 20).build()
                }
                SingletonImageLoader.setUnsafe(loader.build())
            }
        }
        // Automatic update checks: a silent check at start.
        viewModelScope.launch {
            if (repository.state.first().autoUpdateCheck) checkForUpdates(false)
        }
    }

    fun updateThemeSetting(type: ThemeType) = save(Keys.themeKey, type.name)

    fun updateStartScreenSetting(screen: Int) = save(Keys.startScreenKey, screen)

    /** Stores the setting and keeps the activity's window awake (FLAG_KEEP_SCREEN_ON) while it is on. */
    fun updateKeepScreenOnSetting(enabled: Boolean) {
        applyKeepScreenOn(enabled)
        save(Keys.keepScreenOnKey, enabled)
    }

    fun updateSaveHistorySetting(enabled: Boolean) = save(Keys.saveHistoryKey, enabled)

    /** Stores the setting and hands it on to the running player (PlaybackService follows the store too). */
    fun updateAudioOffloadSetting(enabled: Boolean) {
        (FetchWatchtime.player as? ExoPlayer)?.let { AudioOffloadSetting.apply(it, enabled) }
        save(Keys.audioOffloadKey, enabled)
    }

    fun updateAutoUpdateSetting(enabled: Boolean) = save(Keys.autoUpdateKey, enabled)

    fun updateOfflineModeSetting(enabled: Boolean) = save(Keys.offlineModeKey, enabled)

    fun updateAutoDownloadSetting(enabled: Boolean) = save(Keys.autoDownloadKey, enabled)

    /** The storage folder chosen in the system picker (a SAF tree URI). */
    fun updateStorageFolderSetting(uri: android.net.Uri) = save(Keys.downloadFolderKey, uri.toString())

    fun updateCacheLimitSetting(type: MediaType, megabytes: Int) =
        save(if (type == MediaType.AUDIO) Keys.audioCacheMbKey else Keys.imageCacheMbKey, megabytes)

    /** Looks for a newer release now and says so when there is none. */
    fun checkForUpdates() {
        checkForUpdates(true)
    }

    /**
     * Reads the latest release (Updater) and hands the result to UpdateCheckHandler; a newer one comes
     * back through AppUpdateChecker.channel and starts the updater.
     */
    fun checkForUpdates(showNotice: Boolean) {
        viewModelScope.launch {
            val result: Outcome = try {
                Success(AppBuild(withContext(Dispatchers.IO) { Updater.latestVersion() }, null))
            } catch (e: Exception) {
                Failure(e)
            }
            try {
                UpdateCheckHandler(UpdateSource(SourceKind.Update), showNotice, activity).invoke(result)
            } catch (e: Exception) {
                if (showNotice) ShowNoticeAction.show(activity, NO_CONNECTION)
            }
        }
    }

    /** Runs MediaBrowseCoroutine's update body: check, download with progress, install. */
    @Suppress("UNCHECKED_CAST")
    fun startUpdate() {
        dialogState.value = true
        val body = MediaBrowseCoroutine(
            activity, Updater.downloadRequest(), NO_CONNECTION, downloadingState, progressState, dialogState, null
        )
        viewModelScope.launch(block = body as suspend CoroutineScope.() -> Unit)
    }

    /** Counts the clears, so the storage rows read the sizes again after one. */
    var cleared by mutableIntStateOf(0)
        private set

    /** Empties the audio cache (the app's cache folder but the image cache). */
    suspend fun clearCache() {
        withContext(Dispatchers.IO) {
            activity.cacheDir.listFiles().orEmpty().filter { it.name != "image_cache" }.forEach { it.deleteRecursively() }
        }
        cleared++
    }

    /** Empties the image cache (coil's "image_cache" folder). */
    suspend fun clearImageCache() {
        withContext(Dispatchers.IO) {
            File(activity.cacheDir, "image_cache").listFiles().orEmpty().forEach { it.deleteRecursively() }
        }
        cleared++
    }

    /** Downloads go back to the app's own folder. */
    suspend fun resetStorageFolder() = repository.set(Keys.downloadFolderKey, "")

    /** The listening history has no store in this build yet, so there is nothing to clear. */
    suspend fun clearHistory() = Unit

    private fun applyKeepScreenOn(enabled: Boolean) {
        if (enabled) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun <T> save(key: Preferences.Key<T>, value: T) {
        viewModelScope.launch { repository.set(key, value) }
    }

    companion object {
        const val NO_CONNECTION = "No internet connection"
    }
}
