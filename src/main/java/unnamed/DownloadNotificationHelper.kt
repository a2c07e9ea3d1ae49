/*
 * Turns each stage of a playlist download into one DownloadNotifier post. Every stage uses the
 * same id, derived from the playlist id, so each post replaces the previous one. Only the progress
 * post is ongoing.
 */
package unnamed

import android.content.Context

/** A playlist download's notification: progress, then success, partial success, failure or canceled. */
object DownloadNotificationHelper {
    private val notifier = DownloadNotifier()

    /**
     * For done 3 and total 10 the text is Downloading 3/10, with a bar at 3 of 10, and the
     * notification can't be swiped away.
     */
    @JvmStatic
    fun showProgress(context: Context, playlist: PlaylistWithSongs, done: Int, total: Int) =
        notify(context, playlist, "Downloading $done/$total", android.R.drawable.stat_sys_download, true, done, total)

    @JvmStatic
    fun showSuccess(context: Context, playlist: PlaylistWithSongs) =
        notify(context, playlist, "Download complete", android.R.drawable.stat_sys_download_done)

    /**
     * This post is not ongoing and has no progress bar, so it replaces the progress post; for 8
     * and 10 it reads Downloaded 8 of 10 songs.
     */
    @JvmStatic
    fun showPartialSuccess(context: Context, playlist: PlaylistWithSongs, downloaded: Int, total: Int) =
        notify(context, playlist, "Downloaded $downloaded of $total songs", android.R.drawable.stat_sys_download_done)

    @JvmStatic
    fun showFailure(context: Context, playlist: PlaylistWithSongs) =
        notify(context, playlist, "Download failed", android.R.drawable.stat_notify_error)

    @JvmStatic
    fun showCanceled(context: Context, playlist: PlaylistWithSongs) =
        notify(context, playlist, "Download canceled", android.R.drawable.stat_notify_error)

    /** One notification per playlist: each call replaces the last one. */
    private fun notify(
        context: Context,
        playlist: PlaylistWithSongs,
        text: String,
        icon: Int,
        ongoing: Boolean = false,
        done: Int = 0,
        total: Int = 0,
    ) = notifier.notify(context, ("playlist:" + playlist.playlist.id).hashCode(), playlist.playlist.title, text, icon, ongoing, done, total)
}
