/*
 * Exposes the "settings" Preferences DataStore to Java callers through one static accessor.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The top-level delegate keeps one instance per process, since two DataStores on one file fail.
 */
private val Context.settingsStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** The app's preferences DataStore, one per process. */
object Source {
    @JvmStatic
    fun storeFor(context: Context): DataStore<Preferences> = context.settingsStore
}
