/*
 * Implements many unrelated interfaces in one class whose behavior is picked by the kind byte,
 * plus suspend helpers that build JSON request bodies, post them to a remote music API and walk
 * the JSON replies. The kind byte selects the toString text, which saver layout serialize and
 * deserialize use, and which input type areEqual compares. The extractor, subtitle and seek
 * callbacks return fixed values whatever the kind. createAdapter relies on the companion
 * createCodec and releases the codec itself when setup fails. The network helpers get bodies or
 * raw replies from NetworkRequests and hand JSON to InnerTubeParser, falling back to empty lists
 * or empty strings when expected fields are missing.
 */
package unnamed

import android.app.Application
import android.content.ClipData
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.Trace
import androidx.compose.runtime.saveable.SaverScope
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.text.SubtitleParser
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.TlsVersion

/**
 * One object fills factory, listener, saver and comparator roles at once; wherever a role's
 * behavior varies, it is keyed off kind alone.
 */
class MediaAdapter(val kind: Byte) : SubtitleParser.Factory, MediaCodecAdapter.Factory, OggSeeker, InputConnectionCompat.OnCommitContentListener, ObjectSerializer, ValueComparator, Parser, ElementKey {

    /**
     * Accepts a source argument but keeps only kind; source is not stored anywhere.
     */
    constructor(source: Any?, kind: Byte) : this(kind)

    /**
     * Kinds 4, 5, 9 and 29 get fixed labels and every other kind falls back to the default
     * toString. For kind 29 the label carries the hash code in hex followed by the Application
     * class name, so a hash of 255 gives CreationExtras.Key@ff<Application>.
     */
    override fun toString(): String = when (kind) {
        4.toByte() -> "SharingStarted.Eagerly"
        5.toByte() -> "SharingStarted.Lazily"
        9.toByte() -> "ReusedSlotId"
        29.toByte() -> {
            val keyName = "<" + Application::class.simpleName + ">"
            "CreationExtras.Key@" + hashCode().toString(16) + keyName
        }
        else -> super.toString()
    }

    /**
     * Never reads from input and returns -1 on every call.
     */
    override fun read(input: ExtractorInput): Long = -1L
    /**
     * No format is supported, which matches create throwing for every format; a caller that checks
     * this first never reaches create.
     */
    override fun supportsFormat(format: Format): Boolean = false
    override fun create(format: Format): SubtitleParser {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }
    /**
     * Reports merge behavior for every format, even though none is supported.
     */
    override fun getCueReplacementBehavior(format: Format): Int {
        return Format.CUE_REPLACEMENT_BEHAVIOR_MERGE
    }

    /**
     * Creates, configures and starts the codec in that order, tracing configure and start as
     * separate sections. If anything throws after creation the codec is released before the
     * exception is rethrown, so a failed setup does not leave a live codec; if createCodec itself
     * throws, codec is still null and nothing is released.
     */
    @Throws(IOException::class)
    override fun createAdapter(codecProperties: MediaCodecAdapter.Configuration): MediaCodecAdapter {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(codecProperties)
            Trace.beginSection("configureCodec")
            val surface = codecProperties.surface
            val detachedSurfaceSupported = codecProperties.codecInfo.detachedSurfaceSupported
            var flags = 0
            // The detached-surface flag is set only when no output surface is given, the codec
            // info reports support and the device runs SDK 35 or later; otherwise flags stays 0.
            if (surface == null && detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) {
                flags = flags or MediaCodec.CONFIGURE_FLAG_DETACHED_SURFACE
            }
            codec.configure(codecProperties.mediaFormat, surface, codecProperties.crypto, flags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            // The started codec is handed to the adapter together with the loudness controller
            // taken from the configuration.
            return CodecAdapterImpl(codec, codecProperties.loudnessCodecController)
        } catch (e: Exception) {
            codec?.release()
            throw e
        }
    }

    /**
     * No seek state is kept, so starting a seek does nothing.
     */
    override fun startSeek(targetGranule: Long) {
    }

    /**
     * On SDK 25 and later, when the read-URI grant flag is set, read permission is requested first
     * and the method returns false at once if that throws. On success the unwrapped platform
     * object is stored under EXTRA_INPUT_CONTENT_INFO in a copy of the bundle, or in a new bundle
     * when none was passed, so the caller's bundle is not changed. Every path returns false.
     */
    override fun onCommitContent(info: InputContentInfoCompat, flags: Int, bundle: Bundle?): Boolean {
        var opts = bundle
        if (Build.VERSION.SDK_INT >= 25) {
            if ((flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    info.requestPermission()
                } catch (e: Exception) {
                    e.toString()
                    return false
                }
                val unwrapped = info.unwrap()
                opts = if (opts == null) Bundle() else Bundle(opts)
                opts.putParcelable("EXTRA_INPUT_CONTENT_INFO", unwrapped as Parcelable)
            }
        }
        val holder = info
        ClipData(holder.description, ClipData.Item(holder.getContentUri()))
        holder.description
        holder.getLinkUri()
        if (opts == null) {
            Bundle.EMPTY
        }
        return false
    }

    /**
     * Kind 19 writes [capacity, undoCount, redoCount, undo items..., redo items...], and
     * deserialize reads it back in exactly this order. Two undo items and one redo item
     * give a list of six entries.
     */
    override fun serialize(value: SaverScope, obj: Any?): Any? {
        return when (kind) {
            19.toByte() -> {
                val undoManager = obj as UndoManager
                buildList<Any?> {
                    add(undoManager.capacity)
                    val undo = undoManager.undoStack
                    add(undo.size)
                    val redo = undoManager.redoStack
                    add(redo.size)
                    // Undo entries come before redo entries with no marker between them, so the
                    // two counts written above are the only way to split the flat list again.
                    for (index in 0 until undo.size) {
                        add(TextUndoOperation.saver.serialize(value, undo[index]))
                    }
                    for (index in 0 until redo.size) {
                        add(TextUndoOperation.saver.serialize(value, redo[index]))
                    }
                }
            }
            else -> {
                // Any other kind treats obj as a single operation and writes eight entries: index,
                // pre text, post text, the two selection values as four halves, and the timestamp.
                val operation = obj as TextUndoOperation
                // Each packed long is stored as its high and low 32-bit halves.
                val start = operation.preSelection
                // A packed value whose high half is 3 and low half is 7 is written as 3 then 7;
                // the low half is masked to 32 bits before toInt, so its top bit becomes the sign
                // of the stored int.
                val end = operation.postSelection
                listOf(
                    operation.index,
                    operation.preText,
                    operation.postText,
                    (start shr 32).toInt(),
                    (start and 0xffffffffL).toInt(),
                    (end shr 32).toInt(),
                    (end and 0xffffffffL).toInt(),
                    operation.timeInMillis
                )
            }
        }
    }

    /**
     * Reads back the layout serialize writes for the same kind. The two layouts differ, so a list
     * written under one kind and read under another fails its casts with ClassCastException.
     */
    override fun deserialize(obj: Any?): Any? {
        return when (kind) {
            19.toByte() -> {
                val list = obj as List<*>
                // The three header slots give capacity and how many following entries belong to
                // undo and to redo. Entries beyond undoCount + redoCount + 3 are ignored, and a
                // list shorter than that throws IndexOutOfBoundsException.
                val capacity = list[0] as Int
                val undoCount = list[1] as Int
                val redoCount = list[2] as Int
                var index = 3
                val undo = buildList<Any?> {
                    // The index is shared by both loops, so the redo items start where the
                    // undo ones stopped. For example, with counts 2 and 1, undo reads slots
                    // 3 and 4 and redo reads slot 5.
                    while (index < undoCount + 3) {
                        add(TextUndoOperation.saver.deserialize(list[index]))
                        index++
                    }
                }
                val redo = buildList<Any?> {
                    while (index < undoCount + redoCount + 3) {
                        add(TextUndoOperation.saver.deserialize(list[index]))
                        index++
                    }
                }
                UndoManager(capacity, undo, redo)
            }
            else -> {
                val list = obj as List<*>
                val index = list[0] as Int
                val preText = list[1] as String
                val postText = list[2] as String
                // Slots 3 and 4 and slots 5 and 6 go to packTextRange in the same high-then-low
                // order serialize wrote them.
                val start = ComposeNodeHelpers.packTextRange(list[3] as Int, list[4] as Int)
                val end = ComposeNodeHelpers.packTextRange(list[5] as Int, list[6] as Int)
                // The timestamp slot must hold a Long; an Int stored there fails the cast.
                val timeInMillis = list[7] as Long
                TextUndoOperation(index, preText, postText, start, end, timeInMillis)
            }
        }
    }

    /**
     * Kind 17 compares measurement inputs and every other kind compares non-measurement inputs.
     * Two nulls are equal and a null against a value is unequal; otherwise fields are compared
     * with equals in turn and the first difference returns false.
     */
    override fun areEqual(first: Any?, second: Any?): Boolean {
        when (kind) {
            17.toByte() -> {
                val s1 = first as MeasureInputs?
                val s2 = second as MeasureInputs?
                if (s1 == null || s2 == null) {
                    return s1 == null && s2 == null
                }
                if (s1.density != s2.density) return false
                if (s1.fontScale != s2.fontScale) return false
                if (s1.layoutDirection != s2.layoutDirection) return false
                if (s1.fontFamilyResolver != s2.fontFamilyResolver) return false
                if (s1.constraints != s2.constraints) return false
                return true
            }
            else -> {
                val ca = first as NonMeasureInputs?
                val cb = second as NonMeasureInputs?
                if (ca == null || cb == null) {
                    return ca == null && cb == null
                }
                if (ca.textFieldState != cb.textFieldState) return false
                if (ca.textStyle != cb.textStyle) return false
                if (ca.singleLine != cb.singleLine) return false
                if (ca.softWrap != cb.softWrap) return false
                if (ca.isKeyboardTypePhone != cb.isKeyboardTypePhone) return false
                return true
            }
        }
    }

    /**
     * Reports an unseekable stream whose duration is unset.
     */
    override fun createSeekMap(): SeekMap {
        return SeekMap.Unseekable(C.TIME_UNSET)
    }

    /**
     * Rejects every sequence.
     */
    fun accepts(sequence: CharSequence): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(codecProperties: MediaCodecAdapter.Configuration): MediaCodec {
            val codecInfo = codecProperties.codecInfo
            val name = codecInfo.name
            Trace.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }

        /**
         * A mutable static slot that stays null until assigned; nothing in this class assigns it.
         */
        @JvmField
        var sharedInstance: MediaAdapter? = null

        @JvmStatic
        fun parseTlsVersion(tlsVersion: String): TlsVersion? {
            return when (tlsVersion) {
                "SSLv3" -> TlsVersion.SSL_3_0
                "TLSv1" -> TlsVersion.TLS_1_0
                "TLSv1.1" -> TlsVersion.TLS_1_1
                "TLSv1.2" -> TlsVersion.TLS_1_2
                "TLSv1.3" -> TlsVersion.TLS_1_3
                else -> {
                    CheckFailures.fail("Unexpected TLS version: $tlsVersion")
                    null
                }
            }
        }
    }

    suspend fun fetchMixPlaylist(context: ClientContext, videoId: String?, playlistId: String?): Any? {
        // Needs at least one id; with neither, the failure is reported and null is returned if
        // fail returns.
        if (videoId == null && playlistId == null) {
            CheckFailures.fail("A videoId or a playlistId is required to start a mix")
            return null
        }

        // Starts from the common client body built from context, then adds fixed fields for a
        // persistent, audio-only mix with an empty queue context.
        val commonData = NetworkRequests.buildBody(null, null, context, null, null)
        val map = ParamsBuilder(1)
        for ((key, value) in commonData) { map.put(value, key) }
        map.put(JsonPrimitive(true), "enablePersistentPlaylistPanel")
        val tunerSetting = JsonPrimitive("AUTOMIX_SETTING_NORMAL")
        map.put(tunerSetting, "tunerSettingValue")
        val params = JsonPrimitive("wAEB")
        map.put(params, "params")
        map.put(JsonPrimitive(true), "isAudioOnly")
        val queueContextParams = JsonPrimitive("")
        map.put(queueContextParams, "queueContextParams")

        // A videoId wins when both ids are given, and the playlist becomes that id with RDAMVM in
        // front. Otherwise a leading VL is stripped and RDAMPL is added only if missing, so VLabc
        // becomes RDAMPLabc and RDAMPLabc stays as it is.
        if (videoId != null) {
            map.put(JsonPrimitive(videoId), "videoId")
            map.put(JsonPrimitive("RDAMVM" + videoId), "playlistId")
        } else if (playlistId != null) {
            val trimmedId = playlistId.removePrefix("VL")
            val hasMixPrefix = trimmedId.startsWith("RDAMPL")
            map.put(JsonPrimitive(if (!hasMixPrefix) "RDAMPL" + trimmedId else trimmedId), "playlistId")
        }

        val base = JsonObject(map.content)
        // The body is posted on the IO dispatcher and the reply goes to parseNextResponse, the
        // same path fetchContinuation uses.
        val request = PostJsonTask(base, null, "https://music.youtube.com/youtubei/v1/next?key=YOUR_API_KEY&prettyPrint=false", context, null, null, null)
        val response = withContext(Dispatchers.IO, request)
        return InnerTubeParser.parseNextResponse(response)
    }

    suspend fun searchSongs(query: String): List<Song> {
        val searchData = NetworkRequests.sendRequest("https://music.youtube.com/youtubei/v1/search?prettyPrint=false", "query", query, null) as String
        // Malformed JSON or a root that is not an object throws here instead of giving an empty
        // list.
        val parsedResult = Json.Default.parseToJsonElement(searchData)
        val root = parsedResult.jsonObject
        val rootContents = root["contents"]
        if (rootContents == null) return emptyList()
        val contentsObj = try { rootContents.jsonObject } catch (e: Exception) { null }
        if (contentsObj == null) return emptyList()

        val tabbedResults = contentsObj["tabbedSearchResultsRenderer"]
        if (tabbedResults == null) return emptyList()
        val tabbedObj = try { tabbedResults.jsonObject } catch (e: Exception) { null }
        if (tabbedObj == null) return emptyList()

        val tabsField = tabbedObj["tabs"]
        if (tabsField == null) return emptyList()
        val tabsArr = tabsField as? JsonArray
        if (tabsArr == null) return emptyList()

        // Takes the first tab whose tabRenderer.selected reads as true. A selected value that is
        // not a primitive throws from jsonPrimitive, while a missing one, or one that does not
        // read as a boolean, just skips the tab.
        var tabsSelected: JsonElement? = null
        for (i in 0 until tabsArr.size) {
            val tab = tabsArr[i]
            val tabObj = try { tab.jsonObject } catch (e: Exception) { null }
            if (tabObj == null) continue
            val tabRenderer = tabObj["tabRenderer"]
            if (tabRenderer == null) continue
            val tabRendererObj = try { tabRenderer.jsonObject } catch (e: Exception) { null }
            if (tabRendererObj == null) continue
            val selectedEl = tabRendererObj["selected"]
            if (selectedEl == null) continue
            val selectedPrimitive = selectedEl.jsonPrimitive
            val selected = selectedPrimitive.booleanOrNull
            if (selected == true) {
                tabsSelected = tab
                break
            }
        }
        val tabSelected = tabsSelected
        if (tabSelected == null) return emptyList()
        val tabSelectedObj = try { tabSelected.jsonObject } catch (e: Exception) { null }
        if (tabSelectedObj == null) return emptyList()

        // From the selected tab the path runs through content.sectionListRenderer.contents; any
        // missing or wrongly typed step returns an empty list.
        val tabRendererField = tabSelectedObj["tabRenderer"]
        if (tabRendererField == null) return emptyList()
        val selectedRendererObj = try { tabRendererField.jsonObject } catch (e: Exception) { null }
        if (selectedRendererObj == null) return emptyList()
        val contentField = selectedRendererObj["content"]
        if (contentField == null) return emptyList()
        val contentObj = try { contentField.jsonObject } catch (e: Exception) { null }
        if (contentObj == null) return emptyList()
        val sectionList = contentObj["sectionListRenderer"]
        if (sectionList == null) return emptyList()
        val sectionListObj = try { sectionList.jsonObject } catch (e: Exception) { null }
        if (sectionListObj == null) return emptyList()
        val sectionsContents = sectionListObj["contents"]
        if (sectionsContents == null) return emptyList()
        val sectionsArr = sectionsContents as? JsonArray
        if (sectionsArr == null) return emptyList()

        // The first section holding a musicShelfRenderer with a contents array supplies every
        // item; later shelves are ignored.
        var contentsList: JsonArray? = null
        for (i in 0 until sectionsArr.size) {
            val section = sectionsArr[i]
            val sectionObj = try { section.jsonObject } catch (e: Exception) { null }
            if (sectionObj == null) continue
            val musicShelf = sectionObj["musicShelfRenderer"]
            if (musicShelf == null) continue
            val musicShelfObj = try { musicShelf.jsonObject } catch (e: Exception) { null }
            if (musicShelfObj == null) continue
            val contentsEl = musicShelfObj["contents"]
            if (contentsEl == null) continue
            val contentsArr = contentsEl as? JsonArray
            if (contentsArr == null) continue
            contentsList = contentsArr
            break
        }
        val contents = contentsList
        if (contents == null) return emptyList()

        // Items that parseSong returns null for are dropped, so the result can be shorter than the
        // shelf.
        val songs = ArrayList<Song>()
        for (item in contents) {
            val song = InnerTubeParser.parseSong(item)
            if (song != null) songs.add(song)
        }
        return songs
    }

    /**
     * Posts the common body plus the continuation token to the same next endpoint as a mix request
     * and parses the reply the same way. The LinkedHashMap keeps the body keys in copy order, with
     * the continuation key written last.
     */
    suspend fun fetchContinuation(continuation: String, context: ClientContext): Any? {
        val commonData = NetworkRequests.buildBody(null, null, context, null, null)
        val map = LinkedHashMap<String, JsonElement>()
        for ((key, value) in commonData) {
            map.put(key, value)
        }
        InnerTubeJson.putString(continuation, map, "continuation")
        val base = JsonObject(map)
        val request = PostJsonTask(base, null, "https://music.youtube.com/youtubei/v1/next?key=YOUR_API_KEY&prettyPrint=false", context, null, null, null)
        val response = withContext(Dispatchers.IO, request)
        return InnerTubeParser.parseNextResponse(response)
    }

    /**
     * Reads videoDetails and microformat from the player reply. A missing or non-object
     * videoDetails yields empty id, title and author and zero seconds instead of failing, and a
     * JSON null field also becomes an empty string.
     */
    suspend fun fetchVideoDetails(videoId: String): Song {
        val playerData = NetworkRequests.fetchPlayer(videoId, null, null, null) as String
        val parsedPlayer = Json.Default.parseToJsonElement(playerData)
        val root = parsedPlayer.jsonObject
        val videoDetailsField = root["videoDetails"]
        var videoDetailsObj: JsonObject? = null
        if (videoDetailsField != null) {
            videoDetailsObj = try { videoDetailsField.jsonObject } catch (e: Exception) { null }
        } else videoDetailsObj = null

        val id = if (videoDetailsObj == null) "" else {
            val field = videoDetailsObj["videoId"]
            if (field == null) "" else {
                val primitive = field.jsonPrimitive
                (if (primitive is JsonNull) null else primitive.content) ?: ""
            }
        }
        val title = if (videoDetailsObj == null) "" else {
            val field = videoDetailsObj["title"]
            if (field == null) "" else {
                val primitive = field.jsonPrimitive
                (if (primitive is JsonNull) null else primitive.content) ?: ""
            }
        }
        val author = if (videoDetailsObj == null) "" else {
            val field = videoDetailsObj["author"]
            if (field == null) "" else {
                val primitive = field.jsonPrimitive
                (if (primitive is JsonNull) null else primitive.content) ?: ""
            }
        }
        // lengthSeconds is parsed with toInt, so a non-numeric string throws NumberFormatException
        // while an absent field gives 0.
        val lengthSecsField = videoDetailsObj?.get("lengthSeconds")
        val seconds = if (videoDetailsObj == null) 0 else {
            val lengthSeconds = lengthSecsField
            val parsed = if (lengthSeconds == null) null else {
                val primitive = lengthSeconds.jsonPrimitive
                val text = if (primitive is JsonNull) null else primitive.content
                val number = text?.toInt()
                number
            }
            val intValue = parsed ?: 0
            intValue
        }
        // Explicit is the negation of familySafe; it stays false when any step of
        // microformat.microformatDataRenderer.familySafe is missing or does not read as a boolean.
        val micro = root["microformat"]
        var isExplicit = false
        if (micro != null) {
            val microformatObj = try { micro.jsonObject } catch (e: Exception) { null }
            if (microformatObj != null) {
                val dataRenderer = microformatObj["microformatDataRenderer"]
                if (dataRenderer != null) {
                    val dataRendererObj = try { dataRenderer.jsonObject } catch (e: Exception) { null }
                    if (dataRendererObj != null) {
                        val familySafeField = dataRendererObj["familySafe"]
                        if (familySafeField != null) {
                            val familySafePrimitive = familySafeField.jsonPrimitive
                            val familySafe = familySafePrimitive.booleanOrNull
                            if (familySafe != null) {
                                isExplicit = !familySafe
                            }
                        }
                    }
                }
            }
        }
        // Seconds become h:mm:ss once an hour is reached and m:ss below that, formatted with the
        // US locale; 3725 gives 1:02:05 and 185 gives 3:05.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        val duration = if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs) else String.format(Locale.US, "%d:%02d", minutes, secs)
        // The thumbnail field can be null here and is passed to thumbnailUrl as it is.
        val thumbnails = videoDetailsObj?.get("thumbnail")
        val thumbnailUrl = InnerTubeParser.thumbnailUrl(thumbnails)

        return Song(id, title, author, duration, thumbnailUrl, isExplicit = isExplicit)
    }

    /**
     * Flattens every searchSuggestionsSectionRenderer in contents into one list, in reply order. A
     * non-object root or missing contents gives an empty list, but malformed JSON throws.
     */
    suspend fun fetchSearchSuggestions(input: String): List<String> {
        val body = NetworkRequests.sendRequest("https://music.youtube.com/youtubei/v1/music/get_search_suggestions?prettyPrint=false", "input", input, null) as String
        val parsed = Json.Default.parseToJsonElement(body)
        val root = try { parsed.jsonObject } catch (e: Exception) { null }
        if (root == null) return emptyList()

        val contentsField = root["contents"]
        if (contentsField == null) return emptyList()
        val contentsArr = contentsField as? JsonArray
        if (contentsArr == null) return emptyList()

        val suggestions = ArrayList<String>()
        for (element in contentsArr) {
            val obj = try { element.jsonObject } catch (e: Exception) { null }
            if (obj == null) continue
            val sectionField = obj["searchSuggestionsSectionRenderer"]
            if (sectionField == null) continue
            val sectionObj = try { sectionField.jsonObject } catch (e: Exception) { null }
            if (sectionObj == null) continue
            val contentsEl = sectionObj["contents"]
            if (contentsEl == null) continue
            val sectionContents = contentsEl as? JsonArray
            if (sectionContents == null) continue

            val sectionSuggestions = ArrayList<String>()
            // Each suggestion's text is its runs' text joined with no separator, so runs lo and fi
            // give lofi. An entry without a runs array is skipped, but an empty runs array adds an
            // empty string.
            for (entry in sectionContents) {
                val entryObj = try { entry.jsonObject } catch (e: Exception) { null }
                if (entryObj == null) continue
                val suggestionRenderer = entryObj["searchSuggestionRenderer"]
                if (suggestionRenderer == null) continue
                val suggestionRendererObj = try { suggestionRenderer.jsonObject } catch (e: Exception) { null }
                if (suggestionRendererObj == null) continue
                val suggestionField = suggestionRendererObj["suggestion"]
                val suggestionObj = if (suggestionField == null) null else try { suggestionField.jsonObject } catch (e: Exception) { null }
                val runsField = suggestionObj?.get("runs")
                val runs = runsField as? JsonArray
                val text = if (runs == null) null else {
                    val parts = ArrayList<String>()
                    for (run in runs) {
                        val runObj = try { run.jsonObject } catch (e: Exception) { null }
                        val textField = runObj?.get("text")
                        val node = if (textField == null) null else textField.jsonPrimitive
                        // A run without text, or whose text is JSON null, adds nothing to the
                        // joined string.
                        val runText = if (node == null || node is JsonNull) null else node.content
                        if (runText != null) parts.add(runText)
                    }
                    parts.joinToString("")
                }
                if (text != null) sectionSuggestions.add(text)
            }
            suggestions.addAll(sectionSuggestions)
        }
        return suggestions
    }
}
