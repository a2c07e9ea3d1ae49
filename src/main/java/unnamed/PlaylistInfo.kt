package unnamed

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

/**
 * A playlist's header: its id (browse ids start with "VL"), title, cover and song count; the
 * downloaded cover's local path and whether the playlist is kept in the library on this device.
 */
data class PlaylistInfo(
    val id: String,
    val title: String = "",
    val thumbnailUrl: String? = null,
    val type: PlaylistType? = null,
    var songCount: Int = 0,
    val thumbnailPath: String? = null,
    val isSaved: Boolean = false,
) {
    /** The type, [PlaylistType.OTHER] when none is known (the playlist menu reads it). */
    @JvmField
    val status: PlaylistType = type ?: PlaylistType.OTHER

    /** This playlist as a folder of the media browser tree: media id "playlist:<id>", its songs inside. */
    fun toBrowseItem(): MediaItem = MediaItem.Builder()
        .setMediaId("playlist:$id")
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(title)
                .setArtworkUri((thumbnailPath ?: thumbnailUrl)?.let(Uri::parse))
                .setIsBrowsable(true)
                .setIsPlayable(false)
                .setMediaType(MediaMetadata.MEDIA_TYPE_PLAYLIST)
                .build()
        )
        .build()
}
