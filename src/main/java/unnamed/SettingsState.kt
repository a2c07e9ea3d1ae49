package unnamed

import android.net.Uri

/**
 * The settings from the "settings" DataStore, as MediaSourceFlow (kind 1) reads them with its keys and
 * defaults (SettingsRepository.state); the settings screens show them.
 */
data class SettingsState(
    @JvmField val stability: Stability,
    /** Automatic update checks. */
    @JvmField val autoUpdateCheck: Boolean,
    @JvmField val resolved: ResolvedValue,
    /** The installed version name. */
    @JvmField val versionName: String,
    @JvmField val keepScreenOn: Boolean,
    @JvmField val historyEnabled: Boolean,
    @JvmField val audioOffload: Boolean,
    @JvmField val offline: Boolean,
    @JvmField val autoDownload: Boolean,
    @JvmField val seventhFlag: Boolean,
    /** The audio cache limit in MB. */
    @JvmField val audioCacheMb: Int,
    @JvmField val startScreen: Int,
    /** The image cache limit in MB. */
    @JvmField val imageCacheMb: Int,
    @JvmField val type: ThemeType,
    /** The chosen storage folder (a SAF tree URI), or null for the app's own folder. */
    @JvmField val treeUri: Uri?,
)
