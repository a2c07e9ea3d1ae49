package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import java.io.IOException

/** The watch-time pings that WatchtimeReporter sends for one played track. */
object WatchtimeApi {
    /** The watch-time URL of each video, from its player response. */
    @JvmField
    val watchtimeUrls = MutableStateFlow(emptyMap<String, String>())

    /**
     * Reports that [from]..[to] (seconds as text) was watched: a GET of [watchtimeUrl], the
     * playbackTracking.videostatsWatchtimeUrl.baseUrl of the track's player response, with docid, cpn
     * (the playback's nonce), st and et added, sent with the account's headers (cookie, SAPISIDHASH,
     * visitor id). A failed ping is logged and dropped; playback goes on.
     */
    @JvmStatic
    suspend fun report(
        watchtimeUrl: String,
        videoId: String,
        cpn: String,
        from: String,
        to: String,
        context: ClientContext?,
        visitorData: String?
    ): Unit = withContext(Dispatchers.IO) {
        val url = watchtimeUrl.toHttpUrl().newBuilder()
            .setQueryParameter("ver", "2")
            .setQueryParameter("docid", videoId)
            .setQueryParameter("cpn", cpn)
            .setQueryParameter("st", from)
            .setQueryParameter("et", to)
            .build()
        val builder = Request.Builder().url(url)
        NetworkRequests.applyHeaders(builder, url, context, visitorData, null)
        try {
            NetworkRequests.httpClient.newCall(builder.build()).execute().use { response ->
                if (!response.isSuccessful) Log.w("ExamplePrint", "Watchtime report refused: HTTP ${response.code}")
            }
        } catch (e: IOException) {
            Log.w("ExamplePrint", "Watchtime report failed", e)
        }
        Unit
    }

    /** Ends the calling reporter: its coroutine is cancelled, so its loop stops after the completion report. */
    @JvmStatic
    suspend fun finish() {
        currentCoroutineContext().cancel()
    }
}
