/*
 * Gathers unrelated callback and helper roles in one class, and the kind byte changes only logging
 * and toString. Most playlist requests copy NetworkRequests.buildBody into a new JSON object, add
 * fields, strip a leading "VL" from any playlistId and post on Dispatchers.IO; the browse reads go
 * through NetworkRequests.sendRequest. Replies are walked with objectOrNull and arrayOrNull, so a
 * missing node gives null or an empty result rather than an exception. Other members resolve
 * typefaces, hit-test layout nodes, discard extracted tracks, parse and encode protocol names,
 * wrap Compose snapshot calls and build cached rounded polygons.
 */
package unnamed

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.input.OffsetMapping
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.extractor.DiscardingTrackOutput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import androidx.profileinstaller.ProfileInstaller
import androidx.savedstate.SavedStateRegistryOwner
import java.io.EOFException
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Protocol
import okio.Buffer
import okio.Path

/**
 * kind is fixed at construction and is read only by onProfileCompressed, onResult and toString: 16
 * turns off both diagnostic logs, and 25, 26 and 27 pick the key label in toString; any other
 * value keeps the default behavior.
 */
class PlaylistClient(val kind: Byte) :
    TypefaceProvider,
    DiagnosticSink,
    HitTestTarget,
    OffsetMapping,
    ExtractorOutput,
    ScrollListener,
    NodeFilter,
    CreationExtras.Key<Any>,
    CompressionHandler {
    /**
     * Every call returns a fresh DiscardingTrackOutput, so samples for any track id or type are
     * dropped and nothing is kept per id.
     */
    override fun track(id: Int, type: Int): TrackOutput {
        return DiscardingTrackOutput()
    }

    override fun getVersion(): Int {
        return 8
    }

    /**
     * Tries a weight-specific family first: family "sans-serif" at weight 500 becomes
     * "sans-serif-medium". If that name resolves to the same Typeface as the plain default for
     * this style, or as createTypeface with no name, it counts as unresolved and the bare family
     * name is used instead.
     */
    override fun createNamed(family: GenericFontFamily, weight: FontWeight, style: Int): Typeface {
        val styleSuffix = getStyleSuffix(weight)
        val familyName = family.name + styleSuffix
        var typeface = if (familyName.isNotEmpty()) {
            createTypeface(familyName, weight, style)
        } else {
            null
        }
        // A match with either default means the suffixed name gave nothing of its own, so the
        // result is discarded and the fallback on the return line applies.
        if (typeface != null && (typeface == Typeface.create(
                Typeface.DEFAULT,
                StyleUtils.typefaceStyle(style, weight),
            ) || typeface == createTypeface(null, weight, style))
        ) {
            typeface = null
        }
        return typeface ?: createTypeface(family.name, weight, style)
    }

    override fun interceptOutOfBoundsChildEvents(node: LayoutElement): Boolean {
        return false
    }

    override fun shouldHitTest(node: LayoutElement): Boolean {
        return StyleUtils.isSet(SemanticsLookup.find(NodeLookup.ownerOf(node), false))
    }

    override fun shareWithSiblings(hitTestResult: HitTestResult, layoutNode: LayoutNode): Boolean {
        return false
    }

    /**
     * With no family name the result is Typeface.DEFAULT for style 0 at normal weight, and
     * otherwise the default face for the combined style.
     */
    override fun createDefault(style: Int, weight: FontWeight): Typeface {
        return createTypeface(null, weight, style)
    }

    override fun onProfileCompressed() {
        // Kind 16 suppresses this debug line; every other kind logs it.
        if (kind.toInt() != 16) {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    override fun onResult(code: Int, error: Serializable?) {
        if (kind.toInt() != 16) {
            val resultDiagnostics = when (code) {
                ProfileInstaller.RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
                ProfileInstaller.RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
                ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
                ProfileInstaller.RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
                ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                ProfileInstaller.RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
                ProfileInstaller.RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
                ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                else -> ""
            }
            // Codes 6, 7 and 8 are logged as errors with error attached. For those codes, error must be
            // null or a Throwable, or the cast throws. Unlisted codes, including 9, log an empty
            // message.
            if (code != ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND && code != ProfileInstaller.RESULT_IO_EXCEPTION && code != ProfileInstaller.RESULT_PARSE_EXCEPTION) {
                Log.d("ProfileInstaller", resultDiagnostics)
            } else {
                Log.e("ProfileInstaller", resultDiagnostics, error as Throwable?)
            }
        }
    }

    override fun childHitTest(layoutNode: LayoutNode, pointerPosition: Long, hitTestResult: HitTestResult, pointerType: Int, isInLayer: Boolean) {
        val nodes = layoutNode.nodes
        val outer = nodes.outer as Coordinator
        // nodes.outer must be a Coordinator, or the cast throws ClassCastException. The packed
        // pointer position is converted into that coordinator's local space before hit testing.
        val localPosition = outer.toLocal(pointerPosition)
        outer.hitTest(Coordinator.semanticsSource, localPosition, hitTestResult, 1, isInLayer)
    }

    /**
     * Identity mapping in both directions: offset 5 maps to 5, so the transformed text must have
     * the same length as the original.
     */
    override fun originalToTransformed(offset: Int): Int {
        return offset
    }

    override fun transformedToOriginal(offset: Int): Int {
        return offset
    }

    override fun shouldHitTestChildren(parentLayoutNode: LayoutNode): Boolean {
        val semantics = parentLayoutNode.semanticsSettings()
        // Nodes with no semantics are hit-tested into. Only clearing semantics stop it.
        return !(semantics != null && semantics.isClearingSemantics)
    }

    /**
     * The scroll, seek-map and end-of-tracks callbacks are accepted and do nothing; no state here
     * depends on them being called.
     */
    override fun onScrollProgress(currentX: Int, currentY: Int, dx: Int, dy: Int) {

    }

    override fun onScrollLimit(currentX: Int, currentY: Int, dx: Int, isStart: Boolean) {

    }

    override fun seekMap(seekMap: SeekMap) {

    }

    override fun endTracks() {

    }

    fun onRangeUpdated(target: RangeTarget, i: Int, i1: Int) {

    }

    private fun reset() {

    }

    private fun onResultIgnored(i: Int, serializable: Serializable?) {

    }

    suspend fun findTrackTitle(clientContext: ClientContext, playlistId: String, track: String): String {
        // Normalizes the id to exactly one VL prefix: "PL1" and "VLPL1" both become "VLPL1", the
        // browse id that fetchPlaylistSongs then sends.
        val search = "VL" + playlistId.removePrefix("VL")
        val result: PlaylistWithSongs = fetchPlaylistSongs(
            PlaylistWithSongs(PlaylistInfo(search), emptyList()),
            clientContext,
            IndexedCallback(29)
        )
        // The first song whose youtubeId equals track wins; a match with a null title counts as
        // not found, and error throws IllegalStateException naming the browse id.
        result.songs.find { it.youtubeId == track }?.title?.let { return it }
        error("Track not found in playlist $search")
    }

    /**
     * Builds the shape once and stores it in ShapeCache.cached; later calls return that same
     * instance without rebuilding.
     */
    fun getCachedPattern(): RoundedPolygon {
        var shape = ShapeCache.cached
        if (shape == null) {
            val radius = 0.053f
            // Two points, each with corner radius 0.053, repeated 10 times around the center give
            // 20 vertices before normalize.
            shape = buildPathPoints(
                this,
                listOf(
                    PointNRound(
                        4487170498044482290L,
                        CornerRounding(radius)
                    ),
                    PointNRound(
                        4482270580290176942L,
                        CornerRounding(radius)
                    )
                ),
                10
            ).normalize()
            ShapeCache.cached = shape
            return shape
        } else {
            return shape
        }
    }

    fun getWindowRect(view: View, rect: Rect) {
        val displayMetrics = view.resources.displayMetrics
        // Rect's set(left, top, right, bottom) is called through Kotlin's indexed-assignment
        // syntax, giving (0, 0, width, height) of the whole display in pixels; the view's own
        // position and size are not used.
        rect[0, 0, displayMetrics.widthPixels] = displayMetrics.heightPixels
    }

    suspend fun removeFromLibrary(playlist: PlaylistInfo, clientContext: ClientContext) {
        val contextBody = NetworkRequests.buildBody(null, null, clientContext, null, null)
        val playlistId = playlist.id.removePrefix("VL")
        // The context body is copied key by key, then target.playlistId is added with a leading VL
        // removed: "VLPL1" is sent as "PL1".
        val body = JsonObject(mutableMapOf<String, JsonElement>().apply {
            for ((key, value) in contextBody) {
                put(key, value)
            }
            val target = LinkedHashMap<String, JsonElement>()
            InnerTubeJson.putString(playlistId, target, "playlistId")
            put("target", JsonObject(target))
        })
        // Nothing from the reply is read or returned.
        withContext(Dispatchers.IO) {
            NetworkRequests.postJson(
                body,
                null,
                "https://music.youtube.com/youtubei/v1/like/removelike?prettyPrint=false",
                clientContext,
                null,
                null
            )
        }
    }

    suspend fun getAddToPlaylistOptions(
        videoId: String,
        clientContext: ClientContext
    ): List<PlaylistChoice> {
        val contextBody = NetworkRequests.buildBody(null, null, clientContext, null, null)
        val params = JsonObject(mutableMapOf<String, JsonElement>().apply {
            for ((key, value) in contextBody) {
                put(key, value)
            }
            // The video goes in a one-element videoIds array, and watch-later is not excluded from
            // the choices.
            put("videoIds", JsonArray(arrayListOf<JsonElement>(JsonPrimitive(videoId))))
            put("excludeWatchLater", JsonPrimitive(false))
        })
        // The cast requires postJson to return a String; any other result throws
        // ClassCastException.
        val response = withContext(Dispatchers.IO) {
            NetworkRequests.postJson(
                params,
                null,
                "https://music.youtube.com/youtubei/v1/playlist/get_add_to_playlist?key=YOUR_API_KEY&prettyPrint=false",
                clientContext,
                null,
                null
            )
        } as String
        // Each missing step returns an empty list: no contents key, contents not an array, or no
        // element holding addToPlaylistRenderer. A reply that is not a JSON object still throws
        // here.
        val contents = Json.parseToJsonElement(response).jsonObject["contents"] ?: return emptyList()
        val array = contents.arrayOrNull() ?: return emptyList()
        // Find the "addToPlaylistRenderer" object
        val targetJson = array.firstNotNullOfOrNull { element ->
            element.objectOrNull()?.get("addToPlaylistRenderer")
        } ?: return emptyList()
        val results = ArrayList<PlaylistChoice>()
        InnerTubeJson.collectPlaylistOptions(targetJson, results)
        // Drop the liked-music playlist, then deduplicate by playlist id
        val seen = LinkedHashSet<String>()
        // For ids "VLLM", "PL1", "PL1", "VLPL1" the result is "PL1" and "VLPL1": both liked-music
        // forms go, the repeat is dropped because LinkedHashSet.add returns false, and ids are
        // compared in full, so the prefixed copy stays. First-occurrence order is kept.
        return results
            .filterNot {
                it.id.removePrefix("VL") == "LM"
            }
            .filter { seen.add(it.id) }
    }

    suspend fun getLikedPlaylists(clientContext: ClientContext): Serializable {
        // Browses the fixed liked-playlists id and hands the reply text to
        // InnerTubeJson.parsePlaylists; the cast throws if sendRequest returns anything but a
        // String.
        val postPayload = NetworkRequests.sendRequest(
            "https://music.youtube.com/youtubei/v1/browse?key=YOUR_API_KEY&prettyPrint=false",
            "browseId",
            "FEmusic_liked_playlists",
            clientContext
        ) as String
        return InnerTubeJson.parsePlaylists(postPayload, clientContext)
    }

    suspend fun fetchPlaylistSongs(
        request: PlaylistWithSongs,
        clientContext: ClientContext,
        onProgress: (Int) -> Unit
    ): PlaylistWithSongs {
        // The id is sent unchanged, unlike the edit methods, which strip VL; findTrackTitle adds
        // VL before calling.
        val browseId = request.playlist.id
        val postPayload = NetworkRequests.sendRequest(
            "https://music.youtube.com/youtubei/v1/browse?key=YOUR_API_KEY&prettyPrint=false",
            "browseId",
            browseId,
            clientContext
        ) as String
        val root = Json.parseToJsonElement(postPayload).jsonObject
        // Any break in this chain leaves sectionList null, and then contents is null and control
        // moves to the single-column fallback.
        val sectionList = root["contents"]?.objectOrNull()
            ?.get("twoColumnBrowseResultsRenderer")?.objectOrNull()
            ?.get("secondaryContents")?.objectOrNull()
            ?.get("sectionListRenderer")?.objectOrNull()
        // The first section item holding a musicPlaylistShelfRenderer is used, even if later items
        // also hold one.
        val playlistShelf = sectionList?.get("contents")?.arrayOrNull()
            ?.firstNotNullOfOrNull { item ->
                item.objectOrNull()?.get("musicPlaylistShelfRenderer")?.objectOrNull()
            }
        val contents = playlistShelf?.get("contents")?.arrayOrNull()
        val songs: List<Song> = if (contents != null) {
            // onProgress and a fresh ArrayList go to parseSongs; the same call is made for either
            // layout.
            InnerTubeJson.parseSongs(contents, clientContext, onProgress, ArrayList())
        } else {
            // Single-column layout: tabs[0] -> sectionListRenderer -> contents[0] -> shelf
            val singleColumnContents = root["contents"]?.objectOrNull()
                ?.get("singleColumnBrowseResultsRenderer")?.objectOrNull()
                ?.get("tabs")?.arrayOrNull()
                ?.firstOrNull()?.objectOrNull()
                ?.get("tabRenderer")?.objectOrNull()
                ?.get("content")?.objectOrNull()
                ?.get("sectionListRenderer")?.objectOrNull()
                ?.get("contents")?.arrayOrNull()
                ?.firstOrNull()?.objectOrNull()
                ?.get("musicPlaylistShelfRenderer")?.objectOrNull()
                ?.get("contents")?.arrayOrNull()

            if (singleColumnContents != null) {
                InnerTubeJson.parseSongs(singleColumnContents, clientContext, onProgress, ArrayList())
            } else {
                Log.d("PlaylistPrint", "extractSongList: could not find playlist contents. Root keys: ${root.keys}")
                synchronized(LogLock.lock) { }
                // When neither layout matches, the result has no songs instead of failing, and the
                // root keys are logged to show which layout came back.
                emptyList()
            }
        }
        // Only the songs are replaced; every other field of request is kept.
        return request.copy(songs = songs)
    }

    suspend fun createPlaylist(
        title: String,
        description: String,
        privacy: PlaylistOptions,
        clientContext: ClientContext
    ): PlaylistInfo? {
        // The context body is merged with putAll, then title, description and privacy status are
        // added, with an empty videoIds array so the playlist starts with no songs.
        val payload = NetworkRequests.buildBody(null, null, clientContext, null, null)

        val playlistBody = JsonObject(mutableMapOf<String, JsonElement>().apply {
            putAll(payload)
            InnerTubeJson.putString(title, this, "title")
            InnerTubeJson.putString(description, this, "description")
            InnerTubeJson.putString(privacy.status, this, "privacyStatus")
            put("videoIds", JsonArray(ArrayList()))
        })

        val response = withContext(Dispatchers.IO) {
            NetworkRequests.postJson(
                playlistBody,
                null,
                "https://music.youtube.com/youtubei/v1/playlist/create?key=YOUR_API_KEY&prettyPrint=false",
                clientContext,
                null,
                null
            )
        } as String
        // The method returns null, not an exception, when the reply lacks the created-playlist
        // renderer, its first title run text, its browseId or its thumbnailRenderer; all four are
        // needed.
        val jsonRoot = Json.parseToJsonElement(response).jsonObject

        // Navigate: actions -> handlePlaylistCreationCommand -> createdPlaylist -> musicTwoRowItemRenderer
        val createdPlaylist =
            jsonRoot["actions"]?.arrayOrNull()?.firstNotNullOfOrNull { element: JsonElement ->
                element.objectOrNull()
                    ?.get("handlePlaylistCreationCommand")?.objectOrNull()
                    ?.get("createdPlaylist")?.objectOrNull()
                    ?.get("musicTwoRowItemRenderer")?.objectOrNull()
            } ?: return null

        // This title comes from the reply and shadows the title parameter, so the returned
        // PlaylistInfo shows the name as the reply gives it.
        val title: String = createdPlaylist["title"]
            ?.objectOrNull()
            ?.get("runs")
            ?.arrayOrNull()
            ?.getOrNull(0)
            ?.objectOrNull()
            ?.get("text")
            ?.jsonPrimitive
            ?.contentOrNull ?: return null
        // The id is kept exactly as the reply gives it, with no VL stripping.
        val id: String = createdPlaylist["navigationEndpoint"]
            ?.objectOrNull()
            ?.get("browseEndpoint")
            ?.objectOrNull()
            ?.get("browseId")
            ?.jsonPrimitive
            ?.contentOrNull ?: return null
        val thumbnailRenderer = createdPlaylist["thumbnailRenderer"] ?: return null
        val thumbnail = InnerTubeParser.thumbnailUrl(thumbnailRenderer)

        return PlaylistInfo(
            id, title,
            thumbnail, type = PlaylistType.CREATED_BY_USER
        ).apply {
            // songCount is set to 0 to match the empty videoIds array sent with the request.
            songCount = 0
        }
    }

    suspend fun deletePlaylist(playlist: PlaylistInfo, clientContext: ClientContext) {
        val contextBody = NetworkRequests.buildBody(null, null, clientContext, null, null)
        // A leading VL is removed, so "VLPL1" and "PL1" both delete "PL1".
        val playlistId: String = playlist.id.removePrefix("VL")
        val destination = JsonObject(mutableMapOf<String, JsonElement>().apply {
            for ((key, value) in contextBody) {
                put(key, value)
            }
            InnerTubeJson.putString(playlistId, this, "playlistId")
        })
        withContext(Dispatchers.IO) {
            NetworkRequests.postJson(
                destination,
                null,
                "https://music.youtube.com/youtubei/v1/playlist/delete?key=YOUR_API_KEY&prettyPrint=false",
                clientContext,
                null,
                null
            )
        }
    }

    suspend fun editPlaylist(
        id: String,
        clientContext: ClientContext,
        addedVideoIds: List<String>? = null,
        removedVideos: List<Pair<String, String?>>? = null
    ) {

        val payload = NetworkRequests.buildBody(null, null, clientContext, null, null)
        val playlistId = id.removePrefix("VL")


        // Additions come first, then removals, each in list order. For addedVideoIds ["a"] and
        // removedVideos [("b", null)] the array holds an ACTION_ADD_VIDEO for a, then an
        // ACTION_REMOVE_VIDEO for b with no setVideoId key. With both lists null the request still
        // goes out with an empty actions array.
        val actions = JsonArray(
            ArrayList<JsonElement>().apply {
                addedVideoIds?.forEach { videoId ->
                    add(JsonObject(mutableMapOf<String, JsonElement>().apply {
                        InnerTubeJson.putString("ACTION_ADD_VIDEO", this, "action")
                        InnerTubeJson.putString(videoId, this, "addedVideoId")
                    }))
                }
                removedVideos?.forEach { (videoId, setVideoId) ->
                    add(JsonObject(mutableMapOf<String, JsonElement>().apply {
                        InnerTubeJson.putString("ACTION_REMOVE_VIDEO", this, "action")
                        InnerTubeJson.putString(videoId, this, "removedVideoId")
                        // setVideoId is written only when known; a null leaves the key out rather
                        // than sending an empty value.
                        setVideoId?.let { InnerTubeJson.putString(it, this, "setVideoId") }
                    }))
                }
            })
        val destination = JsonObject(mutableMapOf<String, JsonElement>().apply {
            for ((key, value) in payload) {
                put(key, value)
            }
            InnerTubeJson.putString(playlistId, this, "playlistId")
            put("actions", actions)
        })

        withContext(Dispatchers.IO) {
            NetworkRequests.postJson(
                destination,
                null,
                "https://music.youtube.com/youtubei/v1/browse/edit_playlist?key=YOUR_API_KEY&prettyPrint=false",
                clientContext,
                null,
                null
            )
        }

    }

    override fun toString(): String {
        return when (this.kind.toInt()) {
            // For kinds 25 to 27 the label is the CreationExtras key form with the hash in hex:
            // kind 27 with hashCode 31 gives "CreationExtras.Key@1f<Bundle>". Other kinds use
            // Any.toString.
            25 -> "CreationExtras.Key@${hashCode().toString(16)}<${SavedStateRegistryOwner::class.simpleName}>"
            26 -> "CreationExtras.Key@${hashCode().toString(16)}<${ViewModelStoreOwner::class.simpleName}>"
            27 -> "CreationExtras.Key@${hashCode().toString(16)}<${Bundle::class.simpleName}>"
            else -> super.toString()
        }
    }

    companion object {
        // Packed offset (0.5f, 0.5f): x in the high 32 bits, y in the low 32 bits
        private const val CENTER = 4539628425446424576L

        fun toPath(path: String): Path {
            val buffer = Buffer()
            // The string is written as UTF-8 into a new okio Buffer, which PathParser.parse then
            // reads.
            buffer.writeUtf8(path)
            return PathParser.parse(buffer, false)
        }

        /**
         * Matching is exact and case-sensitive; any other name starting with h3, such as "h3-29",
         * maps to HTTP_3, and everything else throws IOException, so null is never returned.
         */
        fun parseProtocol(protocol: String): Protocol? =
            when (protocol) {
                "http/1.0" -> Protocol.HTTP_1_0
                "http/1.1" -> Protocol.HTTP_1_1
                "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
                "h2" -> Protocol.HTTP_2
                "spdy/3.1" -> Protocol.SPDY_3
                "quic" -> Protocol.QUIC
                else ->
                    if (protocol.startsWith("h3")) {
                        Protocol.HTTP_3
                    } else {
                        throw IOException("Unexpected protocol: $protocol")
                    }
            }

        fun currentSnapshot(): Snapshot? = Snapshots.getCurrentThreadSnapshot()

        fun ensureWritable(snapshot: Snapshot?): Snapshot {
            // A transparent or read-only snapshot owned by this thread is reused, with its read
            // observer cleared. Otherwise a new transparent snapshot is created and entered. Pair
            // this call with applyToSnapshot. Those snapshot classes are internal to
            // compose-runtime, which does this work.
            return Snapshots.makeCurrentNonObservable(snapshot)
        }

        /**
         * Runs [block] with [readObserver] observing reads, reusing the current transparent snapshot of this thread
         * when possible.
         */
        fun withSnapshot(readObserver: (Any) -> Unit, block: () -> Any?): Any? {
            // The merged observer is installed only for this run, and the previous snapshot and
            // observers are put back even if block throws.
            return Snapshot.observe(readObserver, null, block)
        }

        /**
         * Counterpart of ensureWritable; all three values go straight to
         * Snapshots.restoreNonObservable.
         */
        fun applyToSnapshot(applied: Snapshot?, current: Snapshot, value: ((Any) -> Unit)?) {
            Snapshots.restoreNonObservable(applied, current, value)
        }

        /**
         * HTTP_1_0 is dropped and the rest become their identifier strings in order: [HTTP_1_0,
         * HTTP_1_1, HTTP_2] gives ["http/1.1", "h2"].
         */
        fun toProtocolStrings(protocols: List<Protocol>): List<String> =
            protocols
                .filter { it != Protocol.HTTP_1_0 }
                .map { it.toString() }

        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<Protocol>): ByteArray =
            Buffer()
                .apply {
                    // Each name is written as one length byte followed by its UTF-8 bytes, the
                    // length-prefixed list form used by ALPN. ["http/1.1", "h2"] gives 8,
                    // "http/1.1", 2, "h2", 12 bytes. The length is the char count, equal to the
                    // byte count for these ASCII names, and writeByte keeps only its low 8 bits.
                    val list = toProtocolStrings(protocols)
                    list.forEach {
                        writeByte(it.length);writeUtf8(it)
                    }
                }
                .let { it.readByteArray(it.size) }

        fun createTypeface(
            familyName: String?,
            weight: FontWeight,
            style: Int
        ): Typeface {
            // Three cases: style 0 at normal weight with no name gives Typeface.DEFAULT; no name
            // otherwise gives the default face for the combined style; a name gives that family in
            // the combined style. An empty name counts as no name.
            return if (style == 0 && weight == FontWeight.Normal && (familyName == null || familyName.isEmpty())) {
                android.graphics.Typeface.DEFAULT
            } else {
                val typefaceStyle = StyleUtils.typefaceStyle(style, weight)
                if (familyName == null || familyName.isEmpty()) {
                    Typeface.defaultFromStyle(typefaceStyle)
                } else {
                    Typeface.create(familyName, typefaceStyle)
                }
            }
        }

        private fun getStyleSuffix(fontWeight: FontWeight): String {
            val weight = fontWeight.weight
            // Integer division groups weights by hundreds, and the first matching branch wins: 100
            // gives "-thin", 300 "-light", 400 "", 500 "-medium", 900 "-black". Because 0..1 is
            // tested first, only 2 and 3 reach "-light"; weights of 1100 and up give "".
            val hundreds = weight / 100
            return when {
                hundreds in 0..1 -> "-thin"
                hundreds in 0..3 -> "-light"
                hundreds == 4 -> "" // normal
                hundreds == 5 -> "-medium"
                hundreds in 6..7 -> ""
                hundreds in 8..10 -> "-black"
                else -> ""
            }
        }

        /**
         * Repeats [points] [reps] times around the center (mirroring every other copy when
         * [mirroring] is set) and builds the resulting shape.
         */
        fun buildPathPoints(
            owner: PlaylistClient,
            points: List<PointNRound>,
            reps: Int,
            mirroring: Boolean = false
        ): RoundedPolygon {
            // Without mirroring the output has points.size * reps vertices; the mirrored count is
            // worked out in that branch.
            val vertices: List<PointNRound>
            if (!mirroring) {
                val size = points.size
                vertices = (0 until size * reps).map { index ->
                    val pointIndex = index % size
                    val position = points[pointIndex].position
                    // index / size is integer division, so it gives the copy number, which is
                    // then turned into radians. For example, with 2 points and 10 reps, index 5 is
                    // copy 2: 2 * 360 / 10 = 72°, about 1.2566 rad.
                    val angle = index / size * 360.0f / reps / 360.0f * 2.0f * 3.1415927f
                    // The point is moved so CENTER is the origin, then its packed Float halves are
                    // unpacked: x from the high 32 bits, y from the low.
                    val offset = Offsets.minus(position, CENTER)
                    val x = Float.fromBits((offset shr 32).toInt())
                    val y = Float.fromBits((offset and 0xffffffffL).toInt())
                    val radians = angle.toDouble()
                    // Standard 2D rotation by angle; the result is repacked in the same high-x,
                    // low-y layout and moved back by CENTER.
                    val rotatedX = x * Math.cos(radians).toFloat() - y * Math.sin(radians).toFloat()
                    val rotatedY = y * Math.cos(radians).toFloat() + x * Math.sin(radians).toFloat()
                    val rotated = Offsets.plus(
                        (rotatedX.toRawBits().toLong() shl 32) or (rotatedY.toRawBits().toLong() and 0xffffffffL),
                        CENTER
                    )
                    PointNRound(rotated, points[pointIndex].rounding)
                }
            } else {
                val angles = ArrayList<Float>(points.size)
                for (i in 0 until points.size) {
                    // Each point's polar angle in degrees around CENTER; atan2 takes y first, so
                    // the low half is passed before the high half.
                    val offset = Offsets.minus(points[i].position, CENTER)
                    angles.add(
                        Math.atan2(
                            Float.fromBits((offset and 0xffffffffL).toInt()).toDouble(),
                            Float.fromBits((offset shr 32).toInt()).toDouble()
                        ).toFloat() * 180.0f / 3.1415927f
                    )
                }
                val distances = ArrayList<Float>(points.size)
                for (i in 0 until points.size) {
                    // Each point's distance from CENTER, reused as the radius when the point is
                    // placed in every segment.
                    distances.add(Offsets.distance(Offsets.minus(points[i].position, CENTER)))
                }
                // Mirroring gives 2 * reps segments, each segmentAngle degrees wide. For example, reps 10
                // gives 20 segments of 18°.
                val segments = reps shl 1
                val segmentAngle = 360.0f / segments
                // Even segments add every point and odd segments add all but point 0, so the count
                // is reps * size + reps * (size - 1): 2 points and reps 10 give 20 + 10 = 30
                // vertices.
                vertices = buildList {
                    for (segment in 0 until segments) {
                        for (index in points.indices) {
                            val parity = segment % 2
                            // Odd segments walk the points in reverse, since the reflection
                            // reverses their angular order; this keeps the outline going round in
                            // one direction.
                            val pointIndex = if (parity != 0) points.size - 1 - index else index
                            // In an odd segment, point 0 would land at angles[0] + segmentAngle + segment * segmentAngle.
                            // That is exactly where the next even segment puts its own point 0, so
                            // it is skipped to avoid a duplicate vertex.
                            if (pointIndex <= 0 && parity != 0) {
                                continue
                            }
                            val segmentStart = segment * segmentAngle
                            val angle = if (parity == 0) {
                                angles[pointIndex]
                            } else {
                                // This reflects the point across the line at angles[0] + segmentAngle / 2
                                // within the segment.
                                angles[0] * 2.0f + (segmentAngle - angles[pointIndex])
                            }
                            val radians = ((segmentStart + angle) / 360.0f * 2.0f * 3.1415927f).toDouble()
                            // A unit vector at that angle, packed as (cos, sin), is scaled by the
                            // point's distance and shifted back by CENTER.
                            val direction = (Math.cos(radians).toFloat().toRawBits().toLong() shl 32) or
                                (Math.sin(radians).toFloat().toRawBits().toLong() and 0xffffffffL)
                            val vertex = Offsets.plus(Offsets.times(distances[pointIndex], direction), CENTER)
                            add(PointNRound(vertex, points[pointIndex].rounding))
                        }
                    }
                }
            }
            // Vertices are flattened to alternating x, y floats: vertex k fills entries 2k and 2k
            // + 1, so 20 vertices give 40 floats.
            val size = vertices.size shl 1
            val coordinates = FloatArray(size)
            for (i in 0 until size) {
                val position = vertices[i / 2].position
                coordinates[i] = Float.fromBits((if (i % 2 == 0) position shr 32 else position and 0xffffffffL).toInt())
            }
            // One rounding per vertex, in the same order as coordinates, so each vertex keeps the
            // rounding of the point it came from.
            val roundings = buildList {
                for (vertex in vertices) {
                    add(vertex.rounding)
                }
            }
            // CornerRounding.Unrounded is the default rounding, with the per-vertex list passed
            // beside it; 0.5f, 0.5f is the same center as CENTER.
            return RoundedPolygon(coordinates, CornerRounding.Unrounded, roundings, 0.5f, 0.5f)
        }
    }
}

/** Returns this element as a JSON object, or null when it is not one. */
private fun JsonElement.objectOrNull(): JsonObject? =
    try {
        // jsonObject throws IllegalArgumentException for arrays, primitives and JsonNull; the
        // catch turns that into null, so a chained lookup simply stops.
        jsonObject
    } catch (e: Exception) {
        null
    }

/** Returns this element as a JSON array, or null when it is not one. */
private fun JsonElement.arrayOrNull(): JsonArray? =
    try {
        // Same pattern for arrays: an object, primitive or JsonNull yields null instead of an
        // exception.
        jsonArray
    } catch (e: Exception) {
        null
    }
