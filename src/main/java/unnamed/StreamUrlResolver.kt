package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Finds the audio stream URL of a song. */
object StreamUrlResolver {
    /**
     * The song's stream URL, extracted by TaskContinuation's stream-URL body (its default kind,
     * 14) on the IO dispatcher; throws when no stream can be had. With [useStored], the song's own
     * streamUrl is returned when it has one. [context] is not needed for the extraction.
     */
    @JvmStatic
    suspend fun getStreamUrl(context: Context, song: Song, useStored: Boolean): String {
        if (useStored) {
            song.streamUrl?.let { return it }
        }
        @Suppress("UNCHECKED_CAST")
        val body = TaskContinuation(song, null, 14) as suspend CoroutineScope.() -> String
        return withContext(Dispatchers.IO, body)
    }
}
