package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.mutablePreferencesOf

/** DataStore's preferences: with [startFrozen] the empty, read-only default; otherwise an empty editable set. */
fun StoredData(startFrozen: Boolean): Preferences = if (startFrozen) emptyPreferences() else mutablePreferencesOf()
