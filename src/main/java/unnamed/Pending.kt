package unnamed

import androidx.media3.common.Player

/** The app's player controller: it plays songs on the media3 player that the playback session sets. */
object Pending {
    @JvmField
    var player: Player? = null

    /** Replaces the queue with the request's songs and plays from index; does nothing without a player. */
    @JvmStatic
    fun start(request: DownloadRequest, index: Int) {
        val player = player ?: return
        player.setMediaItems(request.songs.map { it.toMediaItem() }, index, 0L)
        player.prepare()
        player.play()
    }
}
