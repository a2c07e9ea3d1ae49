package unnamed

import android.webkit.MimeTypeMap
import coil3.decode.ImageSource
import coil3.disk.DiskCache
import java.io.IOException
import kotlin.coroutines.Continuation
import okio.FileSystem

/**
 * Coil's network image fetcher (coil-network-core's NetworkFetcher), with the members its fetch
 * body uses: the image URL, the disk cache's file system and snapshots.
 */
interface HttpFetcher {
    val url: String

    fun fileSystem(): FileSystem

    /**
     * Stores [response] in the disk cache (keeping [snapshot] when [cached] is still valid): the new
     * snapshot or null, or COROUTINE_SUSPENDED and [completion] is resumed with it.
     */
    fun writeToCache(
        snapshot: DiskCache.Snapshot?,
        cached: HttpResponse?,
        response: HttpResponse,
        completion: Continuation<Any?>,
    ): Any?

    /** The response stored with [snapshot], null when it cannot be read. */
    fun readCachedResponse(snapshot: DiskCache.Snapshot): HttpResponse?

    /** The cached image data of [snapshot]. */
    fun sourceOf(snapshot: DiskCache.Snapshot): ImageSource

    companion object {
        /** The MIME type: from the URL's extension when the type is missing or text/plain, else the type without parameters. */
        @JvmStatic
        fun resolveMimeType(url: String, contentType: String?): String? {
            if (contentType == null || contentType.startsWith("text/plain")) {
                val fromUrl = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
                if (fromUrl != null) {
                    return fromUrl
                }
            }
            return contentType?.substringBefore(';')
        }

        /** Throws for a failed response: any code but 2xx and 304 (Not Modified). */
        @JvmStatic
        fun releaseResponse(response: HttpResponse) {
            if (response.code !in 200..299 && response.code != 304) {
                throw IOException("HTTP " + response.code)
            }
        }
    }
}
