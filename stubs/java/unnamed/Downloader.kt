package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Stand-in for NewPipe Extractor's Downloader (NewPipe is not served here): the extractor's
 * InnerTube POSTs go through the app's own requests instead of a raw HTTP client. A player or
 * reel_item_watch body becomes NetworkRequests.fetchPlayer with the body's client context (a reel
 * answer wraps the player response as playerResponse); a next body becomes NetworkRequests.sendRequest.
 */
class Downloader {
    fun post(url: String, headers: Map<*, *>?, body: ByteArray, localization: LocalizationInfo?): String {
        val request = Json.parseToJsonElement(body.decodeToString()) as JsonObject
        val client = (request["context"] as? JsonObject)?.get("client") as? JsonObject
        val videoId = ((request["playerRequest"] as? JsonObject ?: request)["videoId"] as JsonPrimitive).content
        if ("/next" in url) {
            return runBlocking { NetworkRequests.sendRequest(url, "videoId", videoId) }
        }
        val player = player(videoId, client)
        return if ("reel_item_watch" in url) "{\"playerResponse\":$player}" else player
    }

    /** The player response text for videoId as client asks for it, with the client's or the app's visitor data. */
    fun player(videoId: String, client: JsonObject?): String {
        val visitorData = client?.get("visitorData")?.jsonPrimitive?.contentOrNull ?: VisitorSession.visitorData
        return runBlocking { NetworkRequests.fetchPlayer(videoId, client, visitorData) }
    }
}
