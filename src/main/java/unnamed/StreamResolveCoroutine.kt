/*
 * Resolves a playable stream for a media id. It tries each InnerTube client context in turn,
 * fetches the player response with the current visitor data and parses it. The first success is
 * returned, and the result is null once every client has given up.
 */
package unnamed

import android.util.Log
import kotlinx.serialization.json.JsonObject

const val TAG = "DebugPrint"

internal suspend fun resolveStream(mediaId: String, client: JsonObject): String {
    val response = NetworkRequests.fetchPlayer(mediaId, client, VisitorSession.visitorData)
    return StreamResponseParser.parse(response)
}

internal suspend fun resolveStreamAll(mediaId: String): String? {
    var totalRequests = 0
    for (client in InnerTubeContexts.allContexts) {
        val tag = ClientLabels.label(client as JsonObject)
        var attempts = 0
        var failures = 0
        // Up to 5 attempts and 2 failures per client; a failure after the visitor data changed is not counted
        while (attempts < 5 && failures < 2) {
            val visitorData = VisitorSession.visitorData
            // Counts requests across all clients, so the success log shows the overall total.
            totalRequests++
            try {
                val stream = resolveStream(mediaId, client)
                Log.d(TAG, "[$tag] Resolved stream in $totalRequests total request(s)")
                synchronized(LogSink.shared) {}
                return stream
            } catch (e: Exception) {
                val message = e.message
                // A visitor-data change during the request is treated as a refresh and counts only
                // as an attempt. For example, two plain failures end a client after two tries,
                // while refreshes allow up to five.
                val unchanged = visitorData == VisitorSession.visitorData
                attempts++
                if (!unchanged) {
                    Log.d(TAG, "[$tag] Updating visitor data")
                    synchronized(LogSink.shared) {}
                } else {
                    failures++
                    Log.e(TAG, "[$tag] $message", null)
                    synchronized(LogSink.shared) {}
                }
            }
        }
    }
    return null
}
