// Stands in for the lyrics search service that TrackLookup asks (GET /api/search?q=<track artist>
// &duration=<seconds>, answering {"value": "<LRC text>"} for the best match, 404 when nothing
// matches and 401 to a request without a User-Agent), which can't be reached here. It searches the
// tracks that tests add; the app is pointed at it through NetworkRequests' serverOverride.
package stubs

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.util.Locale
import kotlin.math.abs
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class TrackLookupServer : LocalServer() {
    /** A track it can find: [lrc] is its lyrics as LRC text ("[mm:ss.xx] line" per line). */
    class Track(val title: String, val artist: String, val durationSeconds: Int, val lrc: String)

    /** One GET it answered: its query parameters and the status it answered. */
    class Recorded(val query: Map<String, String>, val status: Int)

    private val lock = Any()
    private val tracks = ArrayList<Track>()
    private val log = ArrayList<Recorded>()

    fun addTrack(track: Track): TrackLookupServer = apply { synchronized(lock) { tracks.add(track) } }

    fun requests(): List<Recorded> = synchronized(lock) { log.toList() }

    fun start(): TrackLookupServer = apply { bind() }


    /**
     * The track whose "title artist" holds every word of [q] (ignoring case); among several, the one
     * nearest [durationSeconds] (tracks more than 3 seconds off are left out when it is given).
     */
    private fun search(q: String, durationSeconds: Int?): Track? {
        val words = words(q)
        if (words.isEmpty()) return null
        return synchronized(lock) {
            tracks.filter { words(it.title + " " + it.artist).containsAll(words) }
                .filter { durationSeconds == null || abs(it.durationSeconds - durationSeconds) <= 3 }
                .minByOrNull { if (durationSeconds == null) 0 else abs(it.durationSeconds - durationSeconds) }
        }
    }

    private fun words(text: String): Set<String> =
        text.lowercase(Locale.ROOT).split(Regex("[^\\p{L}\\p{N}']+")).filter { it.isNotEmpty() }.toSet()

    override fun handle(ex: HttpExchange) {
        val query = parseQuery(ex.requestURI.rawQuery)
        val track = if (ex.requestURI.path == "/api/search") search(query["q"].orEmpty(), query["duration"]?.toIntOrNull()) else null
        val status = when {
            ex.requestMethod != "GET" || ex.requestURI.path != "/api/search" -> 404
            ex.requestHeaders.getFirst("User-Agent").isNullOrBlank() -> 401
            track == null -> 404
            else -> 200
        }
        synchronized(lock) { log.add(Recorded(query, status)) }
        val body = JsonObject(mapOf("value" to JsonPrimitive(if (status == 200) track!!.lrc else null)))
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val key = it.substringBefore('=')
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
}
