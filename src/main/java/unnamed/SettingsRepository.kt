package unnamed

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app's settings from the "settings" DataStore: the Cookie header and data-sync id of the
 * signed-in account, the download folder (Keys.uriKey, as SourceSettings.uri reads it) and offline
 * mode. Blank values, and a data-sync id of "null", count as absent.
 */
class SettingsRepository(private val context: Context) {
    val settings: Flow<AppSettings> = Source.storeFor(context).data.map { prefs ->
        val cookie = prefs[Keys.cookieKey]?.takeIf { it.isNotBlank() }
        val identifier = prefs[Keys.identifierKey]?.takeIf { it.isNotBlank() && !it.equals("null", ignoreCase = true) }
        val folder = prefs[Keys.uriKey]?.takeIf { it.isNotBlank() }
        AppSettings(
            ClientContext(cookie?.let { ClientContext.Cookie(it) }, identifier),
            folder?.let { runCatching { Uri.parse(it) }.getOrNull() },
            prefs[Keys.offlineModeKey] ?: false,
        )
    }

    private val version by lazy { Updater.installedVersion(context) }

    /** What the settings screens show (the installed version name as label). */
    val state: Flow<SettingsState> = Source.storeFor(context).data.map { prefs ->
        SettingsState(
            ThemeType.entries.getOrElse(prefs[Keys.themeKey] ?: 0) { ThemeType.SYSTEM },
            prefs[Keys.startScreenKey] ?: 0,
            prefs[Keys.keepScreenOnKey] ?: false,
            prefs[Keys.saveHistoryKey] ?: true,
            prefs[Keys.audioOffloadKey] ?: false,
            prefs[Keys.autoUpdateKey] ?: true,
            version,
            prefs[Keys.offlineModeKey] ?: false,
            prefs[Keys.autoDownloadKey] ?: false,
            prefs[Keys.uriKey]?.takeIf { it.isNotBlank() }?.let { runCatching { Uri.parse(it) }.getOrNull() },
            prefs[Keys.audioCacheMbKey] ?: 512,
            prefs[Keys.imageCacheMbKey] ?: 256,
        )
    }

    /** Stores one setting. */
    suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        Source.storeFor(context).edit { it[key] = value }
    }
}
