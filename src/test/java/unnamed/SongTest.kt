/*
 * Checks how Song becomes a Media3 MediaItem and how it loads its thumbnail. mediaItems compares a
 * song with local art and audio against one that has only an id and a thumbnail URL, and
 * thumbnailBitmap serves a PNG from the local test server and decodes it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import androidx.media3.common.MediaMetadata
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Native graphics, so PNG encoding, decoding and getPixel work on real pixels.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SongTest : ServerTest() {
    @Test
    fun mediaItems() {
        // Three bytes are enough: the test compares the bytes, not an image.
        val art = File.createTempFile("art", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val song = Song("a1", "Title", "Ann", "3:05", "https://i.example/a1.jpg", art.path, null, "/music/a1.webm", isExplicit = true, isLiked = true)
        val item = song.toMediaItem()
        assertEquals("a1", item.mediaId)
        assertEquals("Title", item.mediaMetadata.title)
        val extras = item.mediaMetadata.extras!!
        // 2 for a song with a local audio file; the remote song below gets 0.
        assertEquals(2L, extras.getLong("android.media.extra.DOWNLOAD_STATUS"))
        assertEquals(1L, extras.getLong("android.media.IS_EXPLICIT"))
        assertEquals(art.path, item.mediaMetadata.artworkUri.toString())
        assertEquals("file:///music/a1.webm", item.localConfiguration!!.uri.toString())
        val saf = "content://docs/tree/music/a1.webm"
        assertEquals(saf, song.copy(audioFilePath = saf).toMediaItem().localConfiguration!!.uri.toString())
        // The artwork bytes come from the local art file.
        assertArrayEquals(byteArrayOf(1, 2, 3), song.toMediaItemWithArtwork().mediaMetadata.artworkData)
        assertEquals(MediaMetadata.PICTURE_TYPE_FRONT_COVER, song.toMediaItemWithArtwork().mediaMetadata.artworkDataType)

        val remote = Song("b2", thumbnailHref = "https://i.example/b2.jpg")
        assertEquals(0L, remote.toMediaItem().mediaMetadata.extras!!.getLong("android.media.extra.DOWNLOAD_STATUS"))
        // A song without a local file plays from its watch URL.
        assertEquals("https://www.youtube.com/watch?v=b2", remote.toMediaItem().localConfiguration!!.uri.toString())
        assertNull(remote.toMediaItemWithArtwork().mediaMetadata.artworkData)
    }

    @Test
    fun thumbnailBitmap() = runBlocking {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val url = server.addImage("/vi/a1/hqdefault.jpg", png)
        val bitmap = Song("a1", thumbnailHref = url).loadThumbnailBitmap()!!
        assertEquals(4, bitmap.width)
        assertEquals(Color.RED, bitmap.getPixel(1, 1))
        // A path the server doesn't serve gives null instead of throwing.
        assertNull(Song("zz", thumbnailHref = server.baseUrl + "/vi/zz/hqdefault.jpg").loadThumbnailBitmap())
    }
}
