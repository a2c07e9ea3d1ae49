package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The lyrics API: GET with track_name, artist_name and duration (whole seconds) answers one track
 * record, or 404. The request itself is ContinuationRunner body 10; it goes through
 * NetworkRequests.httpClient, so NetworkRequests.serverOverride redirects it.
 */
class LyricsApi {
    @JvmField
    val json = Json { ignoreUnknownKeys = true }

    /** The lyrics of [query], or null when the API has none (or the request fails). */
    @Suppress("UNCHECKED_CAST")
    suspend fun get(query: TrackQuery): SearchResult? =
        withContext(Dispatchers.IO, ContinuationRunner(this, query, null, 10) as suspend CoroutineScope.() -> SearchResult?)

    companion object {
        @JvmField
        val urlBuilder: HttpUrl = "https://lrclib.net/api/get".toHttpUrl()

        /**
         * Synced lines when the record has LRC lyrics, else its plain lines without times; null for
         * an instrumental or a record without lyrics.
         */
        @JvmStatic
        fun toSearchResult(response: LyricsResponse): SearchResult? {
            val synced = response.syncedLyrics
            val lines = if (!synced.isNullOrBlank()) {
                TrackLookup.parser.findAll(synced).map { LyricLine(TrackLookup.timeOf(it), it.groupValues[4].trim()) }.toList()
            } else {
                response.plainLyrics.orEmpty().lines().map { LyricLine(null, it.trim()) }.dropWhile { it.text.isEmpty() }
                    .dropLastWhile { it.text.isEmpty() }
            }
            return if (response.instrumental || lines.isEmpty()) null else SearchResult(lines)
        }
    }
}
