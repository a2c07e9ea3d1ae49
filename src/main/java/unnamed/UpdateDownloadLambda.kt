package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.Request

/**
 * Downloads the update's APK to the cache folder's updates/update.apk through
 * NetworkRequests.httpClient, giving [onProgress] the fraction done (0 to 1) as bytes arrive.
 * Run it on the IO dispatcher. The completion argument is the compiled lambda's (null).
 */
class UpdateDownloadLambda(
    private val context: Context,
    private val request: Request,
    private val onProgress: (Float) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val file = File(File(context.cacheDir, "updates").apply { mkdirs() }, "update.apk")
        NetworkRequests.httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP " + response.code + " from " + request.url)
            }
            val total = response.body.contentLength()
            response.body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    while (true) {
                        scope.ensureActive()
                        val read = input.read(buffer)
                        if (read < 0) {
                            break
                        }
                        output.write(buffer, 0, read)
                        done += read
                        if (total > 0) {
                            onProgress(done.toFloat() / total)
                        }
                    }
                }
            }
        }
        onProgress(1.0f)
        return file
    }
}
