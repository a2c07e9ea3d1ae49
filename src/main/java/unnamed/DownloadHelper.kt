package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Request

/** Fetches files (covers, thumbnails, audio) into the app's files folder; blocking calls. */
object DownloadHelper {
    /**
     * Fetches [url] into files/downloads/[id], through a .part file. Null when there is no URL or
     * the download fails.
     */
    @JvmStatic
    fun downloadFile(context: Context, id: String, url: String?): File? =
        fetch(url, File(File(context.filesDir, "downloads"), id))

    /**
     * Fetches the song's thumbnail into files/downloads/thumbnails/<youtubeId>. Its path, or null
     * when there is no thumbnail URL or the download fails.
     */
    @JvmStatic
    fun downloadThumbnail(context: Context, song: Song): String? =
        fetch(song.thumbnailHref, File(File(context.filesDir, "downloads/thumbnails"), song.youtubeId))?.path

    private fun fetch(url: String?, target: File): File? {
        if (url.isNullOrBlank()) {
            return null
        }
        val part = File(target.path + ".part")
        return try {
            target.parentFile?.mkdirs()
            NetworkRequests.httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("HTTP " + response.code + " from " + url)
                }
                response.body.byteStream().use { input -> FileOutputStream(part).use { input.copyTo(it) } }
            }
            if (target.exists()) {
                target.delete()
            }
            if (!part.renameTo(target)) {
                throw IOException("Failed to rename " + part)
            }
            target
        } catch (e: Exception) {
            Log.e("UmihiPrint", "Download failed: " + url, e)
            part.delete()
            null
        }
    }
}
