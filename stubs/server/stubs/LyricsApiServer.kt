// Stands in for the lyrics API that LyricsApi asks (GET /api/get?track_name=&artist_name=&duration=,
// answering one track record as JSON, or 404 when it has none), which can't be reached here. It
// answers from the tracks that tests add; the app is pointed at it through NetworkRequests'
// serverOverride.
package stubs

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import kotlin.math.abs
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class LyricsApiServer : LocalServer() {
    /** A track it knows: [syncedLyrics] is LRC text; both lyrics null with [instrumental] for music only. */
    class Track(
        val trackName: String,
        val artistName: String,
        val albumName: String,
        val durationSeconds: Int,
        val plainLyrics: String?,
        val syncedLyrics: String?,
        val instrumental: Boolean = false,
    )

    /** One GET it answered: its query parameters, its User-Agent and the status it answered. */
    class Recorded(val query: Map<String, String>, val userAgent: String?, val status: Int)

    private val lock = Any()
    private val tracks = ArrayList<Track>()
    private val log = ArrayList<Recorded>()

    fun addTrack(track: Track): LyricsApiServer = apply { synchronized(lock) { tracks.add(track) } }

    fun requests(): List<Recorded> = synchronized(lock) { log.toList() }

    fun start(): LyricsApiServer = apply { bind() }


    /**
     * The track whose name and artist equal the query's (ignoring case and outer blanks) and whose
     * length is within 2 seconds of the query's duration, when one is given.
     */
    private fun find(query: Map<String, String>): Track? {
        val name = query["track_name"]?.trim() ?: return null
        val artist = query["artist_name"]?.trim() ?: return null
        val duration = query["duration"]?.toDoubleOrNull()
        return synchronized(lock) {
            tracks.firstOrNull {
                it.trackName.equals(name, ignoreCase = true) && it.artistName.equals(artist, ignoreCase = true) &&
                    (duration == null || abs(it.durationSeconds - duration) <= 2.0)
            }
        }
    }

    override fun handle(ex: HttpExchange) {
        val query = parseQuery(ex.requestURI.rawQuery)
        val (status, body) = when {
            ex.requestMethod != "GET" || ex.requestURI.path != "/api/get" -> 404 to error(404, "NotFound", "Not found")
            query["track_name"].isNullOrBlank() || query["artist_name"].isNullOrBlank() ->
                400 to error(400, "QueryParamsError", "track_name and artist_name are required")
            else -> {
                val track = find(query)
                if (track == null) 404 to error(404, "TrackNotFound", "Failed to find specified track") else 200 to record(track)
            }
        }
        synchronized(lock) { log.add(Recorded(query, ex.requestHeaders.getFirst("User-Agent"), status)) }
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun record(track: Track): JsonObject {
        val id = synchronized(lock) { tracks.indexOf(track) + 1 }
        return JsonObject(
            mapOf(
                "id" to JsonPrimitive(id),
                "trackName" to JsonPrimitive(track.trackName),
                "artistName" to JsonPrimitive(track.artistName),
                "albumName" to JsonPrimitive(track.albumName),
                "duration" to JsonPrimitive(track.durationSeconds.toDouble()),
                "instrumental" to JsonPrimitive(track.instrumental),
                "plainLyrics" to JsonPrimitive(track.plainLyrics),
                "syncedLyrics" to JsonPrimitive(track.syncedLyrics),
            )
        )
    }

    private fun error(code: Int, name: String, message: String) = JsonObject(
        mapOf("code" to JsonPrimitive(code), "name" to JsonPrimitive(name), "message" to JsonPrimitive(message))
    )

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val key = it.substringBefore('=')
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
}
