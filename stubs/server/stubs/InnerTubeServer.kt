// Stands in for the music service's InnerTube JSON API (POST /youtubei/v1/<endpoint>), its audio
// stream host (GET /videoplayback) and its playback/watch-time tracking URLs (GET /api/stats/...),
// which can't be reached here. It serves only what the app calls, from a small in-memory store that
// tests seed and read; the app is pointed at it through NetworkRequests' serverOverride.
package stubs

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.Locale
import java.util.TreeMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Records every request, then route picks a reply by path and method: stream bytes, stored images,
 * tracking pings and the sign-in page are answered directly, and InnerTube POSTs are dispatched by
 * endpoint while holding lock. That same monitor guards the store's maps and logs, so seeding,
 * handling and test reads never interleave, and readers get snapshots or copies rather than live
 * lists. Handlers build nested JSON with obj and at. Continuation tokens carry kind, key and
 * offset, so each later page is recomputed from the store as it then stands. An HttpError becomes
 * a JSON error reply with its status, and any other exception becomes a 400.
 */
class InnerTubeServer : LocalServer() {

    // ---- store ----

    class Song(
        val id: String,
        val title: String,
        val artists: List<String>,
        val durationSeconds: Int,
        val thumbnail: String,
        val explicit: Boolean,
        /** Audio bytes served at the stream URL; null makes the song unplayable. */
        val audio: ByteArray?,
        val mimeType: String,
    ) {
        val artistText: String get() = artists.joinToString(", ")
    }

    /** One row of a playlist: the same video may appear twice, each row has its own setVideoId. */
    data class Entry(val videoId: String, val setVideoId: String)

    class Playlist(
        val id: String,
        var title: String,
        var description: String,
        var privacy: String,
        /** Owned by the signed-in account (can be edited/deleted, is offered in add-to-playlist). */
        val owned: Boolean,
        val entries: MutableList<Entry> = ArrayList(),
    ) {
        fun snapshot() = Playlist(id, title, description, privacy, owned, ArrayList(entries))
        val videoIds: List<String> get() = entries.map { it.videoId }
    }

    /** What one request carried. Header names are looked up case-insensitively. */
    class RecordedRequest(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: String,
    ) {
        /** The part after /youtubei/v1/, e.g. "browse" or "playlist/create"; else the path. */
        val endpoint: String get() = path.removePrefix(API)
        val json: JsonObject? by lazy {
            if (body.isEmpty()) null else runCatching { Json.parseToJsonElement(body).jsonObject }.getOrNull()
        }
        /** The body's context.client object. */
        val client: JsonObject? get() = json?.obj("context")?.obj("client")
        fun header(name: String): String? = headers[name]
    }

    /** A tracking call (GET /api/stats/watchtime or /api/stats/playback); [accepted] false = answered 400. */
    class TrackingReport(val kind: String, val params: Map<String, String>, val accepted: Boolean)

    private val lock = Any()
    private val songs = LinkedHashMap<String, Song>()
    private val playlists = LinkedHashMap<String, Playlist>()
    private val images = HashMap<String, ByteArray>()
    private val savedPlaylists = LinkedHashSet<String>()
    private val likedSongs = LinkedHashSet<String>()
    private val issuedEvents = HashMap<String, String>() // ei -> videoId
    private val requestLog = ArrayList<RecordedRequest>()
    private val trackingLog = ArrayList<TrackingReport>()
    private var seq = 0L

    /** Rows per page of a playlist browse and of a mix; the rest comes through continuation tokens. */
    @Volatile var pageSize = 100
    /** Serve playlist pages in the single-column layout instead of the two-column one. */
    @Volatile var singleColumnPlaylists = false
    /** Account calls need a Cookie with SAPISID and a matching SAPISIDHASH Authorization. */
    @Volatile var requireAuth = true
    /** The signed-in account: the SAPISID cookie that its sign-in page sets, and its DATASYNC_ID. */
    @Volatile var accountSapisid = "sapi123"
    @Volatile var accountDataSyncId = "42||"
    /** Player requests from these clientNames are refused (LOGIN_REQUIRED), to drive client fallback. */
    val rejectedClients: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
    /** The streams of these video ids are refused (403), as an expired stream URL is. */
    val refusedStreams: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
    /** Requests for these paths are answered only once their latch is open, as from a slow host. */
    val slowPaths: MutableMap<String, java.util.concurrent.CountDownLatch> = java.util.concurrent.ConcurrentHashMap()

    @JvmOverloads
    fun addSong(
        id: String,
        title: String,
        artists: List<String>,
        durationSeconds: Int,
        thumbnail: String = "$baseUrl/vi/$id/hqdefault.jpg",
        audio: ByteArray? = null,
        mimeType: String = "audio/mp4; codecs=\"mp4a.40.2\"",
        explicit: Boolean = false,
    ): InnerTubeServer = apply {
        synchronized(lock) { songs[id] = Song(id, title, artists, durationSeconds, thumbnail, explicit, audio, mimeType) }
    }

    /** Adds a playlist; [owned] = the account's own, otherwise someone else's that can be saved (liked). */
    @JvmOverloads
    fun addPlaylist(
        id: String,
        title: String,
        videoIds: List<String>,
        privacy: String = "PRIVATE",
        description: String = "",
        owned: Boolean = true,
    ): InnerTubeServer = apply {
        synchronized(lock) {
            val p = Playlist(id.removePrefix("VL"), title, description, privacy, owned)
            videoIds.forEach { p.entries.add(Entry(requireSong(it), nextSetVideoId())) }
            playlists[p.id] = p
        }
    }

    fun savePlaylist(id: String): InnerTubeServer = apply { synchronized(lock) { savedPlaylists.add(id.removePrefix("VL")) } }
    fun likeSong(videoId: String): InnerTubeServer = apply { synchronized(lock) { likedSongs.add(requireSong(videoId)) } }
    /** Takes a video down (keep it out of playlists): later requests for it, its mix too, answer as for an unknown video. */
    fun removeSong(videoId: String): InnerTubeServer = apply { synchronized(lock) { songs.remove(videoId) } }

    /** Serves [bytes] (an image) at [path] on this server, as the thumbnail host does; returns its URL. */
    fun addImage(path: String, bytes: ByteArray): String {
        synchronized(lock) { images[path] = bytes }
        return baseUrl + path
    }

    fun playlist(id: String): Playlist? = synchronized(lock) { playlists[id.removePrefix("VL")]?.snapshot() }
    fun playlists(): List<Playlist> = synchronized(lock) { playlists.values.map { it.snapshot() } }
    fun savedPlaylistIds(): List<String> = synchronized(lock) { savedPlaylists.toList() }
    fun likedSongIds(): List<String> = synchronized(lock) { likedSongs.toList() }
    fun requests(): List<RecordedRequest> = synchronized(lock) { requestLog.toList() }
    fun requests(endpoint: String): List<RecordedRequest> = requests().filter { it.endpoint == endpoint }
    fun trackingReports(): List<TrackingReport> = synchronized(lock) { trackingLog.toList() }
    fun watchtimeReports(): List<TrackingReport> = trackingReports().filter { it.kind == "watchtime" }
    fun clearRequests() = synchronized(lock) { requestLog.clear(); trackingLog.clear() }

    // ---- server ----


    fun start(): InnerTubeServer = apply { bind() }


    private class Reply(val status: Int, val body: ByteArray, val type: String, val headers: Map<String, String> = emptyMap())

    private class HttpError(val status: Int, message: String) : Exception(message)

    override fun handle(ex: HttpExchange) {
        val headers = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
        ex.requestHeaders.forEach { (k, v) -> if (k != null && v.isNotEmpty()) headers[k] = v.joinToString(", ") }
        val rec = RecordedRequest(
            ex.requestMethod, ex.requestURI.path, parseQuery(ex.requestURI.rawQuery), headers,
            ex.requestBody.readBytes().toString(Charsets.UTF_8),
        )
        synchronized(lock) { requestLog.add(rec) }
        val reply = try {
            route(rec)
        } catch (e: HttpError) {
            errorReply(e.status, e.message ?: "")
        } catch (e: Exception) {
            errorReply(400, e.toString())
        }
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.responseHeaders.add("Content-Type", reply.type)
        if (reply.body.isEmpty()) {
            ex.sendResponseHeaders(reply.status, -1)
        } else {
            ex.sendResponseHeaders(reply.status, reply.body.size.toLong())
            ex.responseBody.write(reply.body)
        }
    }

    private fun route(r: RecordedRequest): Reply {
        slowPaths[r.path]?.await()
        if (r.path == "/videoplayback" && r.method == "GET") return stream(r)
        // Every stored image is sent as image/png whatever its bytes are, including the default
        // hqdefault.jpg thumbnail paths, which the real thumbnail host serves as JPEG.
        synchronized(lock) { images[r.path] }?.let { if (r.method == "GET") return Reply(200, it, "image/png") }
        if (r.path.startsWith("/api/stats/") && r.method == "GET") return tracking(r.path.removePrefix("/api/stats/"), r)
        if (r.path == "/ServiceLogin" && r.method == "GET") return signInPage()
        if (!r.path.startsWith(API)) throw HttpError(404, "Not found: ${r.path}")
        if (r.method != "POST") throw HttpError(405, "POST only")
        val body = r.json ?: throw HttpError(400, "Invalid JSON payload received.")
        val out: JsonObject = synchronized(lock) {
            when (r.endpoint) {
                "browse" -> browse(r, body)
                "next" -> next(body)
                "search" -> search(body)
                "music/get_search_suggestions" -> suggestions(body)
                "player" -> player(body, body.str("videoId"))
                "reel/reel_item_watch" -> obj("playerResponse" to player(body, body.obj("playerRequest")?.str("videoId")))
                "like/like" -> like(r, body, true)
                "like/removelike" -> like(r, body, false)
                "playlist/create" -> createPlaylist(r, body)
                "playlist/delete" -> deletePlaylist(r, body)
                "browse/edit_playlist" -> editPlaylist(r, body)
                "playlist/get_add_to_playlist" -> addToPlaylistOptions(r, body)
                else -> throw HttpError(404, "Unknown endpoint ${r.endpoint}")
            }
        }
        return Reply(200, out.toString().toByteArray(), "application/json; charset=UTF-8")
    }

    // ---- browse: a playlist's songs (two layouts), the library's playlists, continuations ----

    private fun browse(r: RecordedRequest, body: JsonObject): JsonObject {
        body.str("continuation")?.let { token ->
            val (kind, key, offset) = decodeToken(token)
            if (kind != "pl") throw HttpError(400, "Bad continuation")
            return at("onResponseReceivedActions[0].appendContinuationItemsAction.continuationItems",
                page(playlistRows(key), offset, "pl", key))
        }
        val browseId = body.str("browseId") ?: throw HttpError(400, "browseId or continuation required")
        if (browseId == "FEmusic_liked_playlists") {
            checkAuth(r)
            val library = playlists.values.filter { it.owned || it.id in savedPlaylists }
            return at("$SINGLE_COLUMN.gridRenderer.items", JsonArray(library.map { twoRowItem(it) }))
        }
        if (!browseId.startsWith("VL")) throw HttpError(404, "Requested entity was not found.")
        val id = browseId.removePrefix("VL")
        if (id == "LM" || playlists[id]?.privacy == "PRIVATE") checkAuth(r)
        val shelf = page(playlistRows(id), 0, "pl", id)
        return if (singleColumnPlaylists) at("$SINGLE_COLUMN.musicPlaylistShelfRenderer.contents", shelf)
        else at("contents.twoColumnBrowseResultsRenderer.secondaryContents.sectionListRenderer.contents[0]" +
            ".musicPlaylistShelfRenderer.contents", shelf)
    }

    /** "LM" is the liked-songs list, newest first. */
    private fun playlistRows(id: String): List<JsonObject> =
        if (id == "LM") likedSongs.reversed().map { songRow(songs.getValue(it), null) }
        else (playlists[id] ?: throw HttpError(404, "Requested entity was not found."))
            .entries.map { songRow(songs.getValue(it.videoId), it.setVideoId) }

    /** Rows [offset, offset+pageSize) and, when more remain, a continuationItemRenderer for the rest. */
    private fun page(rows: List<JsonObject>, offset: Int, kind: String, key: String): JsonArray {
        val end = minOf(rows.size, offset + pageSize)
        val more = if (end < rows.size) listOf(at("continuationItemRenderer.continuationEndpoint.continuationCommand.token",
            JsonPrimitive(encodeToken(kind, key, end)))) else emptyList()
        return JsonArray(rows.subList(offset, end) + more)
    }

    private fun songRow(s: Song, setVideoId: String?) = at("musicResponsiveListItemRenderer", obj(
        "playlistItemData" to obj("videoId" to s.id, "playlistSetVideoId" to setVideoId),
        "flexColumns" to JsonArray(listOf(runs(listOf(s.title)), artistRuns(s)).map { at("musicResponsiveListItemFlexColumnRenderer.text", it) }),
        "fixedColumns" to JsonArray(listOf(at("musicResponsiveListItemFixedColumnRenderer.text", runs(listOf(durationText(s)))))),
        "thumbnail" to at("musicThumbnailRenderer.thumbnail", thumbnails(s.thumbnail)),
        "badges" to explicitBadge(s),
    ))

    /** A library tile: its subtitle counts the songs; its menu deletes an owned playlist, or removes a saved one from the library. */
    private fun twoRowItem(p: Playlist): JsonObject {
        val thumb = p.entries.firstOrNull()?.let { songs.getValue(it.videoId).thumbnail } ?: "$baseUrl/img/empty-playlist.png"
        val count = p.entries.size
        val endpoint = if (p.owned) at("deletePlaylistEndpoint.playlistId", JsonPrimitive(p.id))
        else at("likeEndpoint", obj("status" to "INDIFFERENT", "target" to obj("playlistId" to p.id)))
        return at("musicTwoRowItemRenderer", obj(
            "title" to runs(listOf(p.title)),
            "subtitle" to runs(listOf("Playlist", " • ", "$count song" + if (count == 1) "" else "s")),
            "navigationEndpoint" to at("browseEndpoint.browseId", JsonPrimitive("VL" + p.id)),
            "thumbnailRenderer" to at("musicThumbnailRenderer.thumbnail", thumbnails(thumb)),
            "menu" to at("menuRenderer.items[0].menuServiceItemRenderer.serviceEndpoint", endpoint),
        ))
    }

    // ---- next: a mix (radio) queue and its continuations ----

    private fun next(body: JsonObject): JsonObject {
        body.str("continuation")?.let { token ->
            val (kind, key, offset) = decodeToken(token)
            if (kind != "mix") throw HttpError(400, "Bad continuation")
            return at("continuationContents.playlistPanelContinuation", panel(mixQueue(key), offset, key))
        }
        val videoId = body.str("videoId")
        val playlistId = body.str("playlistId")
        val key = when {
            videoId != null -> "v:$videoId"
            playlistId != null -> "p:" + playlistId.removePrefix("RDAMPL").removePrefix("VL")
            else -> throw HttpError(400, "videoId or playlistId required")
        }
        return at("contents.singleColumnMusicWatchNextResultsRenderer.tabbedRenderer.watchNextTabbedResultsRenderer" +
            ".tabs[0].tabRenderer.content.musicQueueRenderer.content.playlistPanelRenderer", panel(mixQueue(key), 0, key))
    }

    /** A video's mix: the video, then songs sharing an artist with it, then the rest. A playlist's mix: its songs. */
    private fun mixQueue(key: String): List<Song> {
        val id = key.substring(2)
        if (key.startsWith("p:")) {
            val p = playlists[id] ?: throw HttpError(404, "Requested entity was not found.")
            return p.entries.map { songs.getValue(it.videoId) }.distinctBy { it.id }
        }
        val seed = songs[id] ?: throw HttpError(404, "Requested entity was not found.")
        val (related, rest) = songs.values.filter { it.id != id }.partition { o -> o.artists.any { it in seed.artists } }
        return listOf(seed) + related + rest
    }

    private fun panel(queue: List<Song>, offset: Int, key: String): JsonObject {
        val end = minOf(queue.size, offset + pageSize)
        return obj(
            "contents" to JsonArray(queue.subList(offset, end).map { s ->
                at("playlistPanelVideoRenderer", obj(
                    "videoId" to s.id,
                    "title" to runs(listOf(s.title)),
                    "longBylineText" to artistRuns(s),
                    "lengthText" to runs(listOf(durationText(s))),
                    "thumbnail" to thumbnails(s.thumbnail),
                    "badges" to explicitBadge(s),
                ))
            }),
            "continuations" to if (end < queue.size) JsonArray(listOf(at("nextRadioContinuationData.continuation",
                JsonPrimitive(encodeToken("mix", key, end))))) else null,
        )
    }

    // ---- search and suggestions ----

    /** Songs whose title + artists contain every word of the query, in one shelf of the selected tab. */
    private fun search(body: JsonObject): JsonObject {
        // Matching here is unranked substring containment of every word, and hits come back as a
        // single shelf of songs; the real search ranks its results and answers with several
        // shelves of different kinds.
        val terms = (body.str("query") ?: "").lowercase(Locale.ROOT).split(Regex("\\s+")).filter { it.isNotEmpty() }
        val hits = if (terms.isEmpty()) emptyList() else songs.values.filter { s ->
            val text = (s.title + " " + s.artistText).lowercase(Locale.ROOT)
            terms.all { it in text }
        }
        val shelves = if (hits.isEmpty()) emptyList() else listOf(at("musicShelfRenderer.contents", JsonArray(hits.map { songRow(it, null) })))
        return at("contents.tabbedSearchResultsRenderer.tabs[0].tabRenderer", obj(
            "selected" to true,
            "content" to at("sectionListRenderer.contents", JsonArray(shelves)),
        ))
    }

    /** Stored titles that start with the input, then those containing it; at most 7. */
    private fun suggestions(body: JsonObject): JsonObject {
        val input = (body.str("input") ?: "").trim().lowercase(Locale.ROOT)
        val titles = songs.values.map { it.title }.distinct()
        val matches = if (input.isEmpty()) emptyList() else
            (titles.filter { it.lowercase(Locale.ROOT).startsWith(input) } +
                titles.filter { input in it.lowercase(Locale.ROOT) }).distinct().take(7)
        return at("contents[0].searchSuggestionsSectionRenderer.contents", JsonArray(matches.map { t ->
            // The typed part and the completion are separate runs.
            val cut = if (t.lowercase(Locale.ROOT).startsWith(input)) input.length else 0
            at("searchSuggestionRenderer.suggestion", runs(listOf(t.substring(0, cut), t.substring(cut)).filter { it.isNotEmpty() }))
        }))
    }

    // ---- player, stream bytes, tracking ----

    private fun player(body: JsonObject, videoId: String?): JsonObject {
        val clientName = body.obj("context")?.obj("client")?.str("clientName")
        val visitorData = body.obj("context")?.str("visitorData") ?: ("Cg" + nextSetVideoId())
        val s = videoId?.let { songs[it] }
        val refusal = when {
            s == null -> "ERROR" to "This video is unavailable"
            clientName != null && clientName in rejectedClients -> "LOGIN_REQUIRED" to "Sign in to confirm you're not a bot"
            s.audio == null -> "UNPLAYABLE" to "This video is not available"
            else -> null
        }
        val head = obj(
            "responseContext" to obj("visitorData" to visitorData),
            "playabilityStatus" to obj("status" to (refusal?.first ?: "OK"), "reason" to refusal?.second),
        )
        if (s == null || refusal != null) return head
        val ei = "ei" + nextSetVideoId()
        issuedEvents[ei] = s.id
        return JsonObject(head + obj(
            "videoDetails" to obj(
                "videoId" to s.id,
                "title" to s.title,
                "author" to s.artistText,
                "lengthSeconds" to s.durationSeconds.toString(),
                "thumbnail" to thumbnails(s.thumbnail),
            ),
            "microformat" to at("microformatDataRenderer.familySafe", JsonPrimitive(!s.explicit)),
            "streamingData" to at("adaptiveFormats[0]", obj(
                "itag" to ITAG,
                "url" to "$baseUrl/videoplayback?id=${s.id}&itag=$ITAG&ei=$ei",
                "mimeType" to s.mimeType,
                "bitrate" to s.audio!!.size * 8L / maxOf(1, s.durationSeconds),
            )),
            "playbackTracking" to obj(
                "videostatsPlaybackUrl" to obj("baseUrl" to "$baseUrl/api/stats/playback?docid=${s.id}&ei=$ei"),
                "videostatsWatchtimeUrl" to obj("baseUrl" to "$baseUrl/api/stats/watchtime?docid=${s.id}&ei=$ei"),
            ),
        ))
    }

    /** The stored audio of ?id=, whole or the asked Range (bytes=a-b). */
    private fun stream(r: RecordedRequest): Reply {
        val s = synchronized(lock) { songs[r.query["id"]] }
        val audio = s?.audio ?: throw HttpError(404, "No stream")
        if (s.id in refusedStreams) throw HttpError(403, "Forbidden")
        val range = r.header("Range")?.let { Regex("bytes=(\\d*)-(\\d*)").matchEntire(it.trim()) }
            ?: return Reply(200, audio, s.mimeType, mapOf("Accept-Ranges" to "bytes"))
        val (a, b) = range.destructured
        val start = if (a.isEmpty()) maxOf(0, audio.size - (b.toIntOrNull() ?: 0)) else a.toInt()
        val end = if (a.isEmpty() || b.isEmpty()) audio.size - 1 else minOf(b.toInt(), audio.size - 1)
        if (start >= audio.size || start > end) {
            return Reply(416, ByteArray(0), s.mimeType, mapOf("Content-Range" to "bytes */${audio.size}"))
        }
        return Reply(206, audio.copyOfRange(start, end + 1), s.mimeType,
            mapOf("Accept-Ranges" to "bytes", "Content-Range" to "bytes $start-$end/${audio.size}"))
    }

    /** Accepted (204) only for a docid/ei pair this server handed out in a player response. */
    private fun tracking(kind: String, r: RecordedRequest): Reply {
        val ok = kind in setOf("watchtime", "playback") &&
            synchronized(lock) { issuedEvents[r.query["ei"]] }?.let { it == r.query["docid"] } == true
        synchronized(lock) { trackingLog.add(TrackingReport(kind, r.query, ok)) }
        return if (ok) Reply(204, ByteArray(0), "text/plain") else errorReply(400, "Unknown playback")
    }

    // ---- account calls: like, playlists ----

    private fun like(r: RecordedRequest, body: JsonObject, on: Boolean): JsonObject {
        checkAuth(r)
        val target = body.obj("target") ?: throw HttpError(400, "target required")
        val videoId = target.str("videoId")
        val playlistId = target.str("playlistId")?.removePrefix("VL")
        when {
            videoId != null -> { requireSong(videoId); if (on) likedSongs.add(videoId) else likedSongs.remove(videoId) }
            playlistId != null -> {
                if (playlistId !in playlists) throw HttpError(404, "Requested entity was not found.")
                if (on) savedPlaylists.add(playlistId) else savedPlaylists.remove(playlistId)
            }
            else -> throw HttpError(400, "target.videoId or target.playlistId required")
        }
        return obj()
    }

    private fun createPlaylist(r: RecordedRequest, body: JsonObject): JsonObject {
        checkAuth(r)
        val title = body.str("title")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "title required")
        val privacy = body.str("privacyStatus") ?: "PRIVATE"
        if (privacy !in setOf("PUBLIC", "UNLISTED", "PRIVATE")) throw HttpError(400, "Bad privacyStatus")
        val id = "PL" + "%032X".format(++seq)
        val p = Playlist(id, title, body.str("description") ?: "", privacy, owned = true)
        body["videoIds"]?.jsonArray?.forEach { p.entries.add(Entry(requireSong(it.jsonPrimitive.content), nextSetVideoId())) }
        playlists[id] = p
        return obj("playlistId" to id,
            "actions" to JsonArray(listOf(at("handlePlaylistCreationCommand.createdPlaylist", twoRowItem(p)))))
    }

    private fun deletePlaylist(r: RecordedRequest, body: JsonObject): JsonObject {
        checkAuth(r)
        val id = body.str("playlistId")?.removePrefix("VL") ?: throw HttpError(400, "playlistId required")
        if (playlists[id]?.owned != true) throw HttpError(404, "Requested entity was not found.")
        playlists.remove(id)
        savedPlaylists.remove(id)
        return obj()
    }

    /** Applies the actions in order: ACTION_ADD_VIDEO appends; ACTION_REMOVE_VIDEO drops the row with that setVideoId, or the video's first row. */
    private fun editPlaylist(r: RecordedRequest, body: JsonObject): JsonObject {
        checkAuth(r)
        val id = body.str("playlistId")?.removePrefix("VL") ?: throw HttpError(400, "playlistId required")
        val p = playlists[id]?.takeIf { it.owned } ?: throw HttpError(404, "Requested entity was not found.")
        val edited = ArrayList(p.entries)
        for (a in body["actions"]?.jsonArray ?: throw HttpError(400, "actions required")) {
            val action = a.jsonObject
            when (action.str("action")) {
                "ACTION_ADD_VIDEO" -> edited.add(Entry(requireSong(action.str("addedVideoId") ?: ""), nextSetVideoId()))
                "ACTION_REMOVE_VIDEO" -> {
                    val vid = action.str("removedVideoId")
                    val sid = action.str("setVideoId")
                    val i = edited.indexOfFirst { it.videoId == vid && (sid == null || it.setVideoId == sid) }
                    if (i < 0) throw HttpError(400, "Video $vid ($sid) is not in the playlist")
                    edited.removeAt(i)
                }
                else -> throw HttpError(400, "Unsupported action ${action.str("action")}")
            }
        }
        p.entries.clear()
        p.entries.addAll(edited)
        return obj("status" to "STATUS_SUCCEEDED")
    }

    /** The account's own playlists, each telling whether it already holds all/some/none of the videos. */
    private fun addToPlaylistOptions(r: RecordedRequest, body: JsonObject): JsonObject {
        checkAuth(r)
        val videoIds = body["videoIds"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
        val options = playlists.values.filter { it.owned }.map { p ->
            val held = videoIds.count { it in p.videoIds }
            at("playlistAddToOptionRenderer", obj(
                "playlistId" to p.id,
                "title" to runs(listOf(p.title)),
                "containsSelectedVideos" to when {
                    videoIds.isNotEmpty() && held == videoIds.size -> "ALL"
                    held > 0 -> "SOME"
                    else -> "NONE"
                },
            ))
        }
        return obj("contents" to JsonArray(listOf(at("addToPlaylistRenderer.playlists", JsonArray(options)))))
    }

    /** The sign-in page, as it shows once signed in: it sets the account's SAPISID and names its DATASYNC_ID. */
    private fun signInPage(): Reply {
        val config = obj("DATASYNC_ID" to accountDataSyncId)
        val page = "<html><head><script>window.yt = {config_: $config};</script></head><body></body></html>"
        return Reply(200, page.toByteArray(), "text/html; charset=UTF-8", mapOf("Set-Cookie" to "SAPISID=$accountSapisid; Path=/"))
    }

    /** Cookie must carry SAPISID (or __Secure-3PAPISID) and Authorization "SAPISIDHASH <t>_<sha1(t sapisid origin)>". */
    private fun checkAuth(r: RecordedRequest) {
        if (!requireAuth) return
        val cookies = r.header("Cookie").orEmpty().split(";").mapNotNull {
            val kv = it.trim().split("=", limit = 2)
            if (kv.size == 2) kv[0] to kv[1] else null
        }.toMap()
        val sapisid = cookies["SAPISID"] ?: cookies["__Secure-3PAPISID"] ?: throw HttpError(401, "Login required")
        val m = Regex("SAPISIDHASH (\\d+)_([0-9a-f]{40})").find(r.header("Authorization").orEmpty())
            ?: throw HttpError(401, "Login required")
        val origin = r.header("Origin") ?: r.header("X-Origin") ?: ""
        val expected = MessageDigest.getInstance("SHA-1")
            .digest("${m.groupValues[1]} $sapisid $origin".toByteArray())
            .joinToString("") { "%02x".format(it) }
        if (expected != m.groupValues[2]) throw HttpError(401, "Invalid SAPISIDHASH")
    }

    // ---- helpers ----

    private fun requireSong(videoId: String): String {
        if (videoId !in songs) throw HttpError(400, "Unknown video $videoId")
        return videoId
    }

    private fun nextSetVideoId() = "%016X".format(++seq)

    private fun runs(texts: List<String>) = obj("runs" to JsonArray(texts.map { obj("text" to it) }))

    /** One run per artist with ", " runs between, so joining the runs gives "A, B". */
    private fun artistRuns(s: Song) = runs(s.artists.flatMapIndexed { i, a -> if (i == 0) listOf(a) else listOf(", ", a) })

    private fun thumbnails(url: String) = obj("thumbnails" to JsonArray(listOf(obj("url" to url))))

    private fun explicitBadge(s: Song) = if (!s.explicit) null else
        JsonArray(listOf(at("musicInlineBadgeRenderer.icon.iconType", JsonPrimitive("MUSIC_EXPLICIT_BADGE"))))

    private fun durationText(s: Song): String {
        val h = s.durationSeconds / 3600
        val m = s.durationSeconds % 3600 / 60
        val sec = s.durationSeconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, sec) else String.format(Locale.US, "%d:%02d", m, sec)
    }

    /**
     * Tokens here are readable text, the kind, key and offset joined by newlines, in URL-safe
     * Base64 without padding; the real service's continuation tokens are opaque, so a client can
     * only pass them back unchanged.
     */
    private fun encodeToken(kind: String, key: String, offset: Int): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString("$kind\n$key\n$offset".toByteArray())

    private fun decodeToken(token: String): Triple<String, String, Int> {
        val parts = runCatching { String(Base64.getUrlDecoder().decode(token)).split("\n") }.getOrNull()
        if (parts == null || parts.size != 3) throw HttpError(400, "Bad continuation")
        return Triple(parts[0], parts[1], parts[2].toIntOrNull() ?: throw HttpError(400, "Bad continuation"))
    }

    private fun errorReply(status: Int, message: String): Reply {
        val body = obj("error" to obj("code" to status, "message" to message))
        return Reply(status, body.toString().toByteArray(), "application/json; charset=UTF-8")
    }

    companion object {
        private const val API = "/youtubei/v1/"
        private const val ITAG = 140
        private const val SINGLE_COLUMN =
            "contents.singleColumnBrowseResultsRenderer.tabs[0].tabRenderer.content.sectionListRenderer.contents[0]"

        private fun JsonObject.obj(key: String): JsonObject? = this[key] as? JsonObject
        private fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

        /** A JSON object of the non-null pairs; strings, numbers and booleans become primitives. */
        private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.mapNotNull { (k, v) ->
            when (v) {
                null -> null
                is JsonElement -> k to v
                is String -> k to JsonPrimitive(v)
                is Number -> k to JsonPrimitive(v)
                is Boolean -> k to JsonPrimitive(v)
                else -> error("Not JSON: $v")
            }
        }.toMap(LinkedHashMap()))

        /** Wraps [leaf] in the path "a.b[0].c": nested objects, "[0]" a one-element array. Reads like the parsers' walks. */
        private fun at(path: String, leaf: JsonElement): JsonObject =
            path.split(".").foldRight(leaf) { seg, inner ->
                if (seg.endsWith("[0]")) obj(seg.removeSuffix("[0]") to JsonArray(listOf(inner))) else obj(seg to inner)
            } as JsonObject

        private fun parseQuery(raw: String?): Map<String, String> =
            raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
                val kv = it.split("=", limit = 2)
                URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
            }
    }
}
