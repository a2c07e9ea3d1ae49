package unnamed

import android.content.Context
import android.os.StatFs
import java.io.File

/**
 * What the storage settings show: the device's storage use ([deviceUsage]) and the sizes
 * of the audio cache ([videoBytes]: the app's cache folder but the image cache) and of the image
 * cache ([imageBytes]: coil's "image_cache" folder).
 */
class Storage(
    @JvmField val deviceUsage: StorageUsage,
    @JvmField val videoBytes: Long,
    @JvmField val imageBytes: Long,
) {
    companion object {
        /** Reads the sizes now (disk work: call off the main thread). */
        @JvmStatic
        fun read(context: Context): Storage {
            val stat = StatFs(context.filesDir.path)
            val images = File(context.cacheDir, "image_cache")
            val imageBytes = sizeOf(images)
            val all = sizeOf(context.cacheDir)
            return Storage(StorageUsage(stat.totalBytes - stat.availableBytes, stat.totalBytes), all - imageBytes, imageBytes)
        }

        private fun sizeOf(file: File): Long =
            if (file.isDirectory) file.listFiles().orEmpty().sumOf { sizeOf(it) } else file.length()
    }
}
