package unnamed

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition
import ca.pritanex.umihi.music.R
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The callback of PlaybackService's media library session. Media browsers (Android Auto, other
 * apps) get the tree "root" → "root_playlist" (downloaded songs, then the account's playlists) →
 * "playlist:<id>" (play, shuffle, then the songs), answered by MediaBrowseCoroutine's browse body
 * in [scope] and sliced to the page asked for. Playing "play:<id>" or "shuffle:<id>" queues the
 * playlist's songs.
 */
class LibraryHost(
    val context: Context,
    val playlistRepository: PlaylistRepository,
    val settingsRepository: SettingsRepository,
    private val scope: CoroutineScope,
) : MediaLibrarySession.Callback {
    override fun onGetLibraryRoot(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<MediaItem>> {
        val metadata = MediaMetadata.Builder()
            .setIsBrowsable(true)
            .setIsPlayable(false)
            .setMediaType(MediaMetadata.MEDIA_TYPE_FOLDER_MIXED)
            .build()
        return Futures.immediateFuture(
            LibraryResult.ofItem(MediaItem.Builder().setMediaId("root").setMediaMetadata(metadata).build(), params)
        )
    }

    override fun onGetChildren(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
        val future = SettableFuture.create<LibraryResult<ImmutableList<MediaItem>>>()
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = MediaBrowseCoroutine(parentId, this, future, null) as suspend CoroutineScope.() -> Unit)
        return Futures.transform(future, { result ->
            val items = result.value ?: return@transform result
            val from = minOf(page.toLong() * pageSize, items.size.toLong()).toInt()
            LibraryResult.ofItemList(items.drop(from).take(pageSize), result.params)
        }, MoreExecutors.directExecutor())
    }

    /** Items from a browser in another process arrive without their URI: the song's is set again. */
    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
    ): ListenableFuture<MutableList<MediaItem>> = Futures.immediateFuture(
        mediaItems.mapTo(ArrayList()) { item ->
            if (item.localConfiguration != null) item else item.buildUpon().setUri(Song(item.mediaId).toMediaItem().localConfiguration!!.uri).build()
        }
    )

    override fun onSetMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long,
    ): ListenableFuture<MediaItemsWithStartPosition> {
        val mediaId = mediaItems.singleOrNull()?.mediaId.orEmpty()
        val shuffle = mediaId.startsWith("shuffle:")
        if (!shuffle && !mediaId.startsWith("play:")) {
            return super.onSetMediaItems(mediaSession, controller, mediaItems, startIndex, startPositionMs)
        }
        val future = SettableFuture.create<MediaItemsWithStartPosition>()
        scope.launch {
            try {
                val settings = settingsRepository.settings.first()
                val playlist = PlaylistWithSongs(PlaylistInfo(mediaId.substringAfter(':')), emptyList())
                val loaded = flow<Any?> { emitPlaylistWithSongs(playlist, playlistRepository, settings) {} }
                    .flowOn(Dispatchers.IO)
                    .first { it !is Loading }
                val songs = ((loaded as? Success<*>)?.value as? PlaylistWithSongs)?.songs
                    ?: throw IOException("Could not load playlist " + playlist.playlist.id)
                val queue = if (shuffle) songs.shuffled() else songs
                future.set(MediaItemsWithStartPosition(queue.map { it.toMediaItem() }, 0, C.TIME_UNSET))
            } catch (e: Exception) {
                future.setException(e)
            }
        }
        return future
    }

    /** An android.resource:// Uri of the app's resource [id], e.g. a drawable for artwork. */
    fun resourceUri(id: Int): Uri = Uri.parse("android.resource://" + context.packageName + "/" + id)

    /** The playlist's first item: plays its songs in order. */
    fun playlistHeaderItem(playlistId: String): MediaItem = actionItem("play:$playlistId", context.getString(R.string.play))

    /** The playlist's second item: plays its songs shuffled. */
    fun playlistActionItem(playlistId: String): MediaItem = actionItem("shuffle:$playlistId", "Shuffle")

    private fun actionItem(mediaId: String, title: String): MediaItem = MediaItem.Builder()
        .setMediaId(mediaId)
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(title)
                .setIsBrowsable(false)
                .setIsPlayable(true)
                .setMediaType(MediaMetadata.MEDIA_TYPE_PLAYLIST)
                .build()
        )
        .build()
}
