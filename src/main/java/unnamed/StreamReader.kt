package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import java.io.InputStream
import okio.buffer
import okio.source

/** DataStore's preferences file format: read decodes the stored preferences from a stream. */
object StreamReader {
    suspend fun read(input: InputStream): Preferences = PreferencesSerializer.readFrom(input.source().buffer())
}
