package unnamed

import android.content.ComponentName
import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.media3.common.HeartRating
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import ca.pritanex.umihi.music.audio.PlaybackService
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The app's player: the media3 player that plays the queue, the queue as Songs, the current index,
 * the player's state as flows (the six entries the player screen follows) and auto-continue, which
 * extends the queue with the mix of a song. The player is a MediaController connected to
 * PlaybackService's session by [connect], or any player set into [player] (the service's own, or a
 * test's). Use it on the main thread, the player's thread.
 */
object Pending {
    /** 0: the queue (List of Song), rebuilt from the player's items whenever its timeline changes. */
    @JvmField
    val queueEntry = ChangeEntry(emptyList<Song>())

    /** 1: the current index (Int; -1 without a player). */
    @JvmField
    val indexEntry = ChangeEntry(-1)

    /** 2: the player's playback state (Int, Player.STATE_*). */
    @JvmField
    val playbackStateEntry = ChangeEntry(Player.STATE_IDLE)

    /** 3: whether the player is playing (Boolean). */
    @JvmField
    val isPlayingEntry = ChangeEntry(false)

    /**
     * 4: whether a queue that play or start gave the player is still loading (Boolean): true until
     * the player plays or its state moves on from buffering.
     */
    @JvmField
    val loadingEntry = ChangeEntry(false)

    /** 5: the player (Player), null without one. */
    @JvmField
    val playerEntry = ChangeEntry(null)

    /** The current index's flow: the player's index, or the index that is being moved to. */
    @JvmField
    val indexFlow: StateFlowImpl = indexEntry.changes

    /** Auto-continue: while true, the queue is extended with the pages of a mix. */
    @JvmField
    val enabledState: MutableStateFlow<Boolean> = SharedFlags.enabledState

    /**
     * The key of auto-continue's next page: the song id the mix starts from, then each page's
     * continuation token (ContinuationRunner kind 14 moves it on); null when there is no more.
     */
    @JvmField
    @Volatile
    var currentKey: String? = null

    private val scope: CoroutineScope = MainScope()

    /** Songs that were queued here, by id: the queue keeps their fields beyond what items carry. */
    private val known = ConcurrentHashMap<String, Song>()

    private var fetch: Job? = null

    private var connecting = false

    /** A queue that play was asked for before there was a player: it plays once one is set. */
    private var waiting: Pair<List<Song>, Int>? = null

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            update(player, events)
        }
    }

    /** The player (null: none). Setting it moves Pending's listener over and refreshes the entries. */
    @JvmStatic
    var player: Player? = null
        set(value) {
            synchronized(this) {
                if (field === value) return
                field?.removeListener(listener)
                field = value
            }
            value?.addListener(listener)
            update(value, null)
            playerEntry.value = value
            val request = waiting
            if (value != null && request != null) {
                waiting = null
                play(request.first, request.second)
            }
        }

    /**
     * Connects a MediaController to PlaybackService's session (which starts the service) unless a
     * player is set; once connected it becomes the player. Without the service in the manifest
     * nothing is connected.
     */
    @JvmStatic
    fun connect(context: Context) {
        if (player != null || connecting) return
        val app = context.applicationContext
        val token = try {
            SessionToken(app, ComponentName(app, PlaybackService::class.java))
        } catch (e: IllegalArgumentException) {
            Log.w("Pending", "PlaybackService is not declared as a media session service", e)
            return
        }
        connecting = true
        val future = MediaController.Builder(app, token)
            .setListener(object : MediaController.Listener {
                override fun onDisconnected(controller: MediaController) {
                    if (player === controller) player = null
                }
            })
            .buildAsync()
        future.addListener({
            connecting = false
            runCatching { future.get() }.getOrNull()?.let { player = it }
        }, ContextCompat.getMainExecutor(app))
    }

    /** The player, null without one. */
    @JvmStatic
    fun currentPlayer(): Player? = playerEntry.value as Player?

    /** The player whose queue ContinuationRunner extends, null without one. */
    @JvmStatic
    fun getQueue(): Player? = player

    /** The queue. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getSongs(): List<Song> = queueEntry.value as List<Song>

    /** The song at the current index, null without one. */
    @JvmStatic
    fun currentSong(): Song? = getSongs().getOrNull(indexEntry.value as Int)

    /** Plays the request's songs from [index]. */
    @JvmStatic
    fun start(request: PlaylistWithSongs, index: Int) {
        play(request.songs, index)
    }

    /** Plays the playlist's songs from [index]. */
    @JvmStatic
    fun play(playlist: Playlist, index: Int) {
        play(playlist.songs, index)
    }

    /**
     * Replaces the queue with [songs] and plays from [index] (C.INDEX_UNSET, -1, keeps the
     * player's index). Without a player the request waits for one (a later request replaces it).
     */
    @JvmStatic
    fun play(songs: List<Song>, index: Int) {
        val player = player
        if (player == null) {
            waiting = Pair(songs, index)
            return
        }
        songs.forEach { known[it.youtubeId] = it }
        loadingEntry.value = true
        player.setMediaItems(songs.map { it.toMediaItem() }, index, 0L)
        player.prepare()
        player.play()
    }

    /**
     * Turns auto-continue on from a song ([videoId]) or a playlist: its mix is fetched and the songs
     * not queued yet are added at the end, and then further pages whenever the last item plays.
     * With [replaceQueue], the mix's first page replaces the queue instead. A mix that fails to load
     * turns auto-continue off again.
     */
    @JvmStatic
    @JvmOverloads
    fun startMix(videoId: String?, playlistId: String? = null, clientContext: ClientContext? = null, replaceQueue: Boolean = true) {
        val key = videoId ?: playlistId ?: return
        enabledState.value = true
        currentKey = key
        fetch?.cancel()
        fetch = scope.launch {
            val page = runCatching {
                MediaAdapter(0).fetchMixPlaylist(clientContext ?: ClientContext(), videoId, playlistId) as NextResult
            }.getOrNull()
            if (page == null) {
                if (isActive && currentKey == key) {
                    enabledState.value = false
                    currentKey = null
                }
                return@launch
            }
            if (replaceQueue && enabledState.value && currentKey == key) {
                play(page.songs, 0)
            }
            extend(key, page)
        }
    }

    /**
     * Adds a page to the queue through ContinuationRunner kind 14 (which checks key is current). A
     * page that adds no song changes no item, so no player event asks for the next page: it is
     * asked for once this fetch has ended.
     */
    private suspend fun extend(key: String, page: NextResult) {
        page.songs.forEach { known.putIfAbsent(it.youtubeId, it) }
        val player = player
        val count = player?.mediaItemCount
        @Suppress("UNCHECKED_CAST")
        val body = ContinuationRunner(key, Update(page.continuation, page.songs), null, 14.toByte()) as suspend CoroutineScope.() -> Unit
        body(scope)
        if (player != null && player.mediaItemCount == count) scope.launch { continueMix(player) }
    }

    /** Fetches auto-continue's next page when the last item has become current. */
    private fun continueMix(player: Player) {
        val key = currentKey ?: return
        val count = player.mediaItemCount
        if (!enabledState.value || fetch?.isActive == true || count == 0 || player.currentMediaItemIndex < count - 1) return
        fetch = scope.launch {
            val page = runCatching {
                MediaAdapter(0).fetchContinuation(key, ClientContext()) as NextResult
            }.getOrNull() ?: return@launch
            extend(key, page)
        }
    }

    private fun update(player: Player?, events: Player.Events?) {
        if (player == null) {
            queueEntry.value = emptyList<Song>()
            indexEntry.value = -1
            playbackStateEntry.value = Player.STATE_IDLE
            isPlayingEntry.value = false
            loadingEntry.value = false
            return
        }
        if (events == null || events.contains(Player.EVENT_TIMELINE_CHANGED)) {
            queueEntry.value = (0 until player.mediaItemCount).map { songOf(player.getMediaItemAt(it)) }
        }
        indexEntry.value = player.currentMediaItemIndex
        playbackStateEntry.value = player.playbackState
        isPlayingEntry.value = player.isPlaying
        if (player.isPlaying || events != null && events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED) &&
            player.playbackState != Player.STATE_BUFFERING
        ) {
            loadingEntry.value = false
        }
        if (events != null && events.containsAny(Player.EVENT_MEDIA_ITEM_TRANSITION, Player.EVENT_TIMELINE_CHANGED)) {
            continueMix(player)
        }
    }

    /**
     * The queue item as a Song: the song queued under its id (else one made from the item's
     * metadata), with the item's own uid (Song.toMediaItem gives each item one) and rating.
     */
    private fun songOf(item: MediaItem): Song {
        val metadata = item.mediaMetadata
        val extras = metadata.extras
        val uid = extras?.getString("uid") ?: item.mediaId
        val rating = metadata.userRating as? HeartRating
        val liked = if (rating != null && rating.isRated) rating.isHeart else null
        val song = known[item.mediaId] ?: Song(
            item.mediaId,
            metadata.title?.toString().orEmpty(),
            metadata.artist?.toString().orEmpty(),
            extras?.getString("duration").orEmpty(),
            metadata.artworkUri?.toString().orEmpty(),
            isExplicit = extras?.getLong("android.media.IS_EXPLICIT") == 1L,
            isAvailable = extras?.getBoolean("playable", true) ?: true,
        )
        return song.copy(uid = uid, isLiked = liked ?: song.isLiked)
    }
}
