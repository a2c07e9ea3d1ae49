package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** Parses InnerTube responses into Songs. */
object InnerTubeParser {
    private val durationPattern = Regex("""\d+(:\d{2}){1,2}""")

    /**
     * Parses a "next" response, either the first page
     * (contents.singleColumnMusicWatchNextResultsRenderer.tabbedRenderer.watchNextTabbedResultsRenderer
     * .tabs[0].tabRenderer.content.musicQueueRenderer.content.playlistPanelRenderer) or a
     * continuation (continuationContents.playlistPanelContinuation). Items without a videoId are
     * skipped; a missing panel gives no songs and no continuation.
     */
    fun parseNextResponse(body: Any?): NextResult {
        val root = Json.parseToJsonElement(body as String).asObject()
        val panel = root?.obj("contents")?.obj("singleColumnMusicWatchNextResultsRenderer")
            ?.obj("tabbedRenderer")?.obj("watchNextTabbedResultsRenderer")
            ?.arr("tabs")?.firstOrNull()?.asObject()?.obj("tabRenderer")?.obj("content")
            ?.obj("musicQueueRenderer")?.obj("content")?.obj("playlistPanelRenderer")
            ?: root?.obj("continuationContents")?.obj("playlistPanelContinuation")
        val songs = panel?.arr("contents").orEmpty().mapNotNull { item ->
            val entry = item.asObject()
            val renderer = entry?.obj("playlistPanelVideoRenderer")
                ?: entry?.obj("playlistPanelVideoWrapperRenderer")?.obj("primaryRenderer")?.obj("playlistPanelVideoRenderer")
            renderer?.let { queueSong(it) }
        }
        val next = panel?.arr("continuations")?.firstOrNull()?.asObject()
        val continuation = (next?.obj("nextRadioContinuationData") ?: next?.obj("nextContinuationData"))?.str("continuation")
        return NextResult(songs, continuation)
    }

    /**
     * Parses a musicResponsiveListItemRenderer row (search or playlist shelf): title from the
     * first flex column, artists from the second one up to its first " • ", duration from the
     * fixed column or else the last " • " part of the second column. Gives null for a row that is
     * not a playable song (no videoId).
     */
    fun parseSong(item: JsonElement): Song? {
        val renderer = item.asObject()?.obj("musicResponsiveListItemRenderer") ?: return null
        val columns = renderer.arr("flexColumns").orEmpty().map {
            it.asObject()?.obj("musicResponsiveListItemFlexColumnRenderer")?.obj("text")
        }
        val titleText = columns.getOrNull(0)
        val videoId = renderer.obj("playlistItemData")?.str("videoId")
            ?: titleText?.arr("runs")?.firstOrNull()?.asObject()?.obj("navigationEndpoint")
                ?.obj("watchEndpoint")?.str("videoId")
            ?: return null
        val details = runsText(columns.getOrNull(1)).split(" • ")
        val fixed = renderer.arr("fixedColumns")?.firstOrNull()?.asObject()
            ?.obj("musicResponsiveListItemFixedColumnRenderer")?.obj("text")
        val duration = runsText(fixed).ifEmpty { details.last().takeIf { durationPattern.matches(it) } ?: "" }
        return Song(
            videoId,
            runsText(titleText),
            details[0],
            duration,
            thumbnailUrl(renderer["thumbnail"]),
            isExplicit = isExplicit(renderer.arr("badges")),
            setVideoId = renderer.obj("playlistItemData")?.str("playlistSetVideoId"),
        )
    }

    /**
     * The URL of the last (largest) thumbnail. Takes a thumbnails array, an object holding one
     * ({"thumbnails": [...]}) or a thumbnail renderer (musicThumbnailRenderer or
     * croppedSquareThumbnailRenderer); anything else gives "".
     */
    fun thumbnailUrl(thumbnail: JsonElement?): String {
        val obj = thumbnail?.asObject()
        val holder = obj?.obj("musicThumbnailRenderer")?.obj("thumbnail")
            ?: obj?.obj("croppedSquareThumbnailRenderer")?.obj("thumbnail")
            ?: obj
        val thumbnails = holder?.arr("thumbnails") ?: thumbnail as? JsonArray
        return thumbnails?.lastOrNull()?.asObject()?.str("url") ?: ""
    }

    /** A playlistPanelVideoRenderer queue item as a Song, or null without a videoId. */
    private fun queueSong(renderer: JsonObject): Song? {
        val videoId = renderer.str("videoId") ?: return null
        val artists = runsText(renderer.obj("shortBylineText"))
            .ifEmpty { runsText(renderer.obj("longBylineText")).split(" • ")[0] }
        return Song(
            videoId,
            runsText(renderer.obj("title")),
            artists,
            runsText(renderer.obj("lengthText")),
            thumbnailUrl(renderer["thumbnail"]),
            isExplicit = isExplicit(renderer.arr("badges")),
        )
    }

    private fun isExplicit(badges: JsonArray?): Boolean = badges.orEmpty().any {
        it.asObject()?.obj("musicInlineBadgeRenderer")?.obj("icon")?.str("iconType") == "MUSIC_EXPLICIT_BADGE"
    }
}
