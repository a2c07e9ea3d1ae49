/*
 * Posts a single song's download result through one DownloadNotifier, keyed per song so that a
 * later result replaces the earlier one.
 */
package unnamed

import android.content.Context

/** A song download's result notification, one per song. */
object DownloadResultHandler {
    private val notifier = DownloadNotifier()

    @JvmStatic
    fun onSuccess(context: Context, song: Song) =
        notifier.notify(context, id(song), song.title, "Downloaded", android.R.drawable.stat_sys_download_done)

    @JvmStatic
    fun onFailure(context: Context, song: Song) =
        notifier.notify(context, id(song), song.title, "Download failed", android.R.drawable.stat_notify_error)

    /**
     * The song: prefix differs from the playlist: prefix of the playlist notifications.
     */
    private fun id(song: Song): Int = ("song:" + song.youtubeId).hashCode()
}
