package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

/**
 * The block that Song.loadThumbnailBitmap runs on Dispatchers.IO: a GET of url on the app's shared
 * client that yields the body bytes, or null when the request fails or the answer is not a success.
 * completion and kind are the compiled lambda's constructor arguments and are not used.
 */
class BytesLoadTask(private val url: String, completion: Continuation<*>?, kind: Int) :
    suspend (CoroutineScope) -> ByteArray? {

    override suspend fun invoke(scope: CoroutineScope): ByteArray? = try {
        NetworkRequests.httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (response.isSuccessful) response.body.bytes() else null
        }
    } catch (e: Exception) {
        null
    }
}
