package unnamed

import android.net.Uri

/** The settings the settings screens show, from the "settings" DataStore (SettingsRepository.state). */
data class SettingsState(
    @JvmField val type: ThemeType,
    @JvmField val startScreen: Int,
    @JvmField val keepScreenOn: Boolean,
    @JvmField val historyEnabled: Boolean,
    @JvmField val audioOffload: Boolean,
    /** Automatic update checks. */
    @JvmField val enabled: Boolean,
    /** The installed version name. */
    @JvmField val label: String,
    @JvmField val offline: Boolean,
    @JvmField val autoDownload: Boolean,
    /** The chosen storage folder (a SAF tree URI), or null for the app's own folder. */
    @JvmField val treeUri: Uri?,
    /** The audio cache limit in MB. */
    @JvmField val quotaMb: Int,
    /** The image cache limit in MB. */
    @JvmField val capacityMb: Int,
)
