package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Synced lyrics from the lyrics search service: it answers a free-text search with one JSON
 * payload whose value is LRC text ("[mm:ss.xx] line"). The request itself is ContinuationRunner
 * body 1; it goes through NetworkRequests.httpClient, so NetworkRequests.serverOverride redirects it.
 */
class TrackLookup {
    @JvmField
    val json = Json { ignoreUnknownKeys = true }

    /** The lyrics of [query], or null when the service has none (or the request fails). */
    @Suppress("UNCHECKED_CAST")
    suspend fun search(query: TrackQuery): SearchResult? =
        withContext(Dispatchers.IO, ContinuationRunner(this, query, null, 1) as suspend CoroutineScope.() -> SearchResult?)

    companion object {
        @JvmField
        val urlBuilder: HttpUrl = "https://lyrics.example.com/api/search".toHttpUrl()

        /** One timed LRC line: minutes, seconds, optional fraction, then the text. */
        @JvmField
        val parser = Regex("""^\[(\d{1,3}):(\d{1,2})(?:[.:](\d{1,3}))?](.*)$""", RegexOption.MULTILINE)

        /** The search URL: q = "track artist", duration in whole seconds. */
        @JvmStatic
        fun buildUrl(query: TrackQuery): HttpUrl = urlBuilder.newBuilder()
            .addQueryParameter("q", query.trackName + " " + query.artistName)
            .addQueryParameter("duration", (query.durationMs / 1000L).toString())
            .build()

        /** The start of an LRC line matched by [parser], in milliseconds. */
        @JvmStatic
        fun timeOf(match: MatchResult): Long {
            val fraction = match.groupValues[3]
            val fractionMs = if (fraction.isEmpty()) 0L else (fraction + "00").substring(0, 3).toLong()
            return match.groupValues[1].toLong() * 60_000L + match.groupValues[2].toLong() * 1000L + fractionMs
        }
    }
}
