package unnamed

import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads a player response: keeps the visitor data it hands out, fails unless playabilityStatus is
 * OK, and returns the URL of the audio format with the highest bitrate (formats without a plain url
 * are skipped).
 */
object StreamResponseParser {
    @JvmStatic
    fun parse(response: String): String {
        val root = Json.parseToJsonElement(response) as JsonObject
        val visitorData = (root["responseContext"] as? JsonObject)?.get("visitorData")?.jsonPrimitive?.contentOrNull
        if (visitorData != null) {
            VisitorSession.visitorData = visitorData
        }
        val playability = root["playabilityStatus"] as? JsonObject
        val status = playability?.get("status")?.jsonPrimitive?.contentOrNull
        if (status != "OK") {
            val reason = playability?.get("reason")?.jsonPrimitive?.contentOrNull
            throw IllegalStateException("Playability status $status: $reason")
        }
        // The watch-time URL of this video, for the reporter that PlaybackService starts when it plays.
        val videoId = (root["videoDetails"] as? JsonObject)?.get("videoId")?.jsonPrimitive?.contentOrNull
        val tracking = (root["playbackTracking"] as? JsonObject)?.get("videostatsWatchtimeUrl") as? JsonObject
        val watchtimeUrl = tracking?.get("baseUrl")?.jsonPrimitive?.contentOrNull
        if (videoId != null && watchtimeUrl != null) {
            WatchtimeApi.watchtimeUrls.update { it + (videoId to watchtimeUrl) }
        }
        val streamingData = root["streamingData"] as? JsonObject
            ?: throw IllegalStateException("No streamingData in the player response")
        val formats = listOf("adaptiveFormats", "formats").flatMap { (streamingData[it] as? JsonArray).orEmpty() }
        val best = formats.mapNotNull { it as? JsonObject }
            .filter { it["mimeType"]?.jsonPrimitive?.contentOrNull.orEmpty().startsWith("audio/") }
            .filter { it["url"]?.jsonPrimitive?.contentOrNull != null }
            .maxByOrNull { it["bitrate"]?.jsonPrimitive?.intOrNull ?: 0 }
            ?: throw IllegalStateException("No audio stream in the player response")
        return best["url"]!!.jsonPrimitive.content
    }
}
