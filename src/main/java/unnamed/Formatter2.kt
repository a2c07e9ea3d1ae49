package unnamed

import java.util.ArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** JSON helpers for InnerTube bodies and answers. */
object Formatter2 {
    /** An icon and a headline in a row (the sheets' headers, ScreenContentLambda); [color] 0 = the theme's. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun iconTitle(icon: SheetIcon, title: String, modifier: androidx.compose.ui.Modifier? = null, color: Long = 0L) {
        SheetHeader(icon.vector, title, modifier, color)
    }

    /** Puts [value] as a JSON string (JSON null for null) under [key]; returns the previous element. */
    @JvmStatic
    fun putString(value: String?, map: MutableMap<String, JsonElement>, key: String): JsonElement? =
        map.put(key, JsonPrimitive(value))

    /**
     * Adds one [PlaylistChoice] to [out] for every playlistAddToOptionRenderer in the
     * addToPlaylistRenderer's playlists, in order. Entries without a playlistId are skipped.
     */
    @JvmStatic
    fun collectPlaylistOptions(addToPlaylistRenderer: JsonElement, out: ArrayList<PlaylistChoice>) {
        val playlists = (addToPlaylistRenderer as? JsonObject)?.arr("playlists") ?: return
        for (item in playlists) {
            val option = (item as? JsonObject)?.obj("playlistAddToOptionRenderer") ?: continue
            val id = option.str("playlistId") ?: continue
            out.add(PlaylistChoice(id, runsText(option.obj("title"))))
        }
    }

    /**
     * Parses a library browse answer (FEmusic_liked_playlists): the musicTwoRowItemRenderer items
     * of the first gridRenderer under
     * contents.singleColumnBrowseResultsRenderer.tabs[0].tabRenderer.content.sectionListRenderer.
     * Items without a browseId (such as the "new playlist" tile) are skipped. Each playlist's type
     * comes from its menu ([playlistType]) and its song count from its subtitle ([songCount]). A trailing
     * continuationItemRenderer loads the next page with [context]. A missing node gives no playlists.
     */
    @JvmStatic
    suspend fun parsePlaylists(json: String, context: ClientContext?): ArrayList<PlaylistInfo> {
        val playlists = ArrayList<PlaylistInfo>()
        val sections = (Json.parseToJsonElement(json) as? JsonObject)?.obj("contents")
            ?.obj("singleColumnBrowseResultsRenderer")?.arr("tabs")?.firstOrNull()?.asObject()
            ?.obj("tabRenderer")?.obj("content")?.obj("sectionListRenderer")?.arr("contents")
        var items = sections?.firstNotNullOfOrNull { it.asObject()?.obj("gridRenderer")?.arr("items") }
        while (items != null) {
            for (item in items) {
                val renderer = item.asObject()?.obj("musicTwoRowItemRenderer") ?: continue
                val id = renderer.obj("navigationEndpoint")?.obj("browseEndpoint")?.str("browseId") ?: continue
                val thumbnail = Result2.thumbnailUrl(renderer["thumbnailRenderer"])
                playlists.add(PlaylistInfo(id, runsText(renderer.obj("title")), thumbnail, playlistType(renderer), songCount(renderer)))
            }
            items = nextPage(items, context)
        }
        return playlists
    }

    /**
     * A library item's type by what its menu offers: deleting it (deletePlaylistEndpoint) marks the
     * account's own playlist, removing it from the library (likeEndpoint with status INDIFFERENT) a
     * saved one; null for anything else.
     */
    private fun playlistType(renderer: JsonObject): PlaylistType? {
        val endpoints = renderer.obj("menu")?.obj("menuRenderer")?.arr("items").orEmpty()
            .mapNotNull { it.asObject()?.obj("menuServiceItemRenderer")?.obj("serviceEndpoint") }
        return when {
            endpoints.any { it.obj("deletePlaylistEndpoint") != null } -> PlaylistType.CREATED_BY_USER
            endpoints.any { it.obj("likeEndpoint")?.str("status") == "INDIFFERENT" } -> PlaylistType.SAVED
            else -> null
        }
    }

    /** The number in the subtitle's last part ("Playlist • 12 songs" gives 12); 0 without one. */
    private fun songCount(renderer: JsonObject): Int =
        runsText(renderer.obj("subtitle")).substringAfterLast(" • ").substringBefore(' ').replace(",", "").toIntOrNull() ?: 0

    /**
     * Turns the rows of a playlist shelf into songs, appended to [songs]. Rows that are not
     * songs are skipped. A trailing continuationItemRenderer loads the next page with [context];
     * after each page [onProgress] gets the number of songs so far.
     */
    @JvmStatic
    suspend fun parseSongs(
        contents: JsonArray,
        context: ClientContext?,
        onProgress: (Int) -> Unit,
        songs: ArrayList<Song>,
    ): List<Song> {
        var items: JsonArray? = contents
        while (items != null) {
            for (item in items) {
                Result2.parseSong(item)?.let { songs.add(it) }
            }
            onProgress(songs.size)
            items = nextPage(items, context)
        }
        return songs
    }

    /**
     * Follows the continuationItemRenderer at the end of [items], if any: the browse continuation's
     * onResponseReceivedActions[0].appendContinuationItemsAction.continuationItems.
     */
    private suspend fun nextPage(items: JsonArray, context: ClientContext?): JsonArray? {
        val token = items.lastOrNull()?.asObject()?.obj("continuationItemRenderer")
            ?.obj("continuationEndpoint")?.obj("continuationCommand")?.str("token") ?: return null
        val answer = NetworkRequests.browseContinuation(token, context) as String
        return (Json.parseToJsonElement(answer) as? JsonObject)?.arr("onResponseReceivedActions")
            ?.firstOrNull()?.asObject()?.obj("appendContinuationItemsAction")?.arr("continuationItems")
    }
}
