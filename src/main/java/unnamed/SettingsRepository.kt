package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app's settings from the "settings" DataStore: the Cookie header and data-sync id of the
 * signed-in account, the download folder (Keys.uriKey, as SourceSettings.uri reads it) and offline
 * mode. Blank values, and a data-sync id of "null", count as absent.
 */
class SettingsRepository(context: Context) {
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
}
