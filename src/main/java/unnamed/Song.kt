/*
 * Holds a track's id, metadata and local file paths, and converts them into a media3 MediaItem.
 * toMediaItem builds the extras, rating and metadata, and plays from a local audio file when one
 * is set, otherwise from the watch URL. toMediaItemWithArtwork adds cover bytes read from
 * thumbnailPath and falls back to the plain item when that fails. Equality compares hash codes
 * derived from uid and youtubeId only, so the other fields do not affect it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.media3.common.HeartRating
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable

@Serializable
data class Song(
    val youtubeId: String,
    val title: String = "",
    val artists: String = "",
    val duration: String = "",
    val thumbnailHref: String = "",
    val thumbnailPath: String? = null,
    val streamUrl: String? = null,
    val audioFilePath: String? = null,
    val uid: String = UUID.randomUUID().toString(),
    val isExplicit: Boolean = false,
    val isLiked: Boolean? = null,
    val isAvailable: Boolean = true,
    /** The song's row in the playlist it was read from (playlistSetVideoId), null elsewhere. */
    val setVideoId: String? = null,
) {
    /**
     * This is not a constructor property, so copy() does not carry it over.
     */
    var description: String? = null

    /**
     * Both paths must be set; if either is null, this is false.
     */
    val isDownloaded: Boolean
        get() = audioFilePath != null && thumbnailPath != null

    fun toMediaItem(): MediaItem {
        val extras = Bundle().apply {
            putString("duration", duration)
            // Each media item gets a fresh id, independent of the song's uid.
            putString("uid", UUID.randomUUID().toString())
            putBoolean("playable", isAvailable)
            
            if (isExplicit) {
                putLong("android.media.IS_EXPLICIT", 1L)
            }

            // The status is 2 when downloaded and 0 otherwise.
            putLong("android.media.extra.DOWNLOAD_STATUS", run {
                if (isDownloaded) 2L else 0L
            })
        }

        // A null isLiked gives an unrated HeartRating, while true or false gives a rated one.
        val ratingValue = if (isLiked != null) HeartRating(isLiked!!) else HeartRating()

        val metadata = MediaMetadata.Builder()
            .setTitle(title)
            .setArtist(artists)
            .setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
            .setIsPlayable(true)
            .setIsBrowsable(false)
            .setExtras(extras)
            .setArtworkUri(Uri.parse(thumbnailPath ?: thumbnailHref))
            .setUserRating(ratingValue)
            .build()
            
        val streamUri = Uri.parse("https://www.youtube.com/watch?v=$youtubeId")
        // A song with an audio file (a path or a content URI) plays from it instead.
        val fileUri = audioFilePath?.let { if (it.startsWith("content:")) Uri.parse(it) else Uri.fromFile(File(it)) }

        // The media id stays the youtubeId even when the URI points at a local file.
        val mediaItem = MediaItem.Builder()
            .setMediaId(youtubeId)
            .setUri(fileUri ?: streamUri)
            .setMediaMetadata(metadata)
            .build()

        return mediaItem
    }

    fun toMediaItemWithArtwork(): MediaItem {
        val baseMediaItem = toMediaItem()
        return runCatching {
            // This return leaves toMediaItemWithArtwork itself, because runCatching and let are
            // inline.
            val artworkFile = thumbnailPath?.let(::File)?.takeIf(File::exists) ?: return baseMediaItem
            val builder = baseMediaItem.buildUpon()
            val metadata = baseMediaItem.mediaMetadata.buildUpon()
            // The whole file is read into memory. Any exception here makes getOrDefault return the
            // base item.
            metadata.setArtworkData(artworkFile.readBytes(), MediaMetadata.PICTURE_TYPE_FRONT_COVER)
            builder.setMediaMetadata(metadata.build()).build()
        }.getOrDefault(baseMediaItem)
    }

    suspend fun loadThumbnailBitmap(): Bitmap? {
        // Null bytes give a null bitmap; undecodable bytes also make decodeByteArray return null.
        val bytes = withContext(Dispatchers.IO, BytesLoadTask(thumbnailHref, null, 1))
        return bytes?.let { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size) }
    }

    override fun equals(other: Any?): Boolean = other is Song && this.hashCode() == other.hashCode()

    /**
     * The uid hash times 31 plus the youtubeId hash; for example, 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int = uid.hashCode() * 31 + youtubeId.hashCode()
}
