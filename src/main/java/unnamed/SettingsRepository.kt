package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The app's settings from the "settings" DataStore, read by MediaSourceFlow: the stored identity
 * (kind 0) and the settings the screens show (kind 1, with the installed version name as label);
 * and, for downloads and requests, the signed-in account with the download folder and offline mode.
 */
class SettingsRepository(private val context: Context) {
    private val store = Source.storeFor(context)

    private val config = Config(context, flowOf(object : ResolvedValue {}), flow { emit(Updater.installedVersion(context)) })

    /** The stored data-sync id; null when absent, blank or "null" (such a stored value is removed). */
    private val identity: Flow<String?> = flow { store.data.collect(MediaSourceFlow(config) { emit(it as String?) }) }

    /** What the settings screens show. */
    val state: Flow<SettingsState> = flow { store.data.collect(MediaSourceFlow({ emit(it as SettingsState) }, config)) }

    /** The Cookie header and data-sync id of the signed-in account (a blank cookie counts as absent), the folder and offline mode. */
    val settings: Flow<AppSettings> = combine(store.data.map { it[Keys.cookieKey] }, identity, state) { cookie, identifier, state ->
        AppSettings(ClientContext(cookie?.takeIf { it.isNotBlank() }?.let { ClientContext.Cookie(it) }, identifier), state.treeUri, state.offline)
    }

    /** Stores one setting. */
    suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        store.edit { it[key] = value }
    }
}
