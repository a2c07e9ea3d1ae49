package ca.pritanex.umihi.music.audio

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.AudioOffloadSetting
import unnamed.CacheStore
import unnamed.FetchWatchtime
import unnamed.LeastRecentlyUsedEvictor
import unnamed.LibraryHost
import unnamed.NameMappingReporter
import unnamed.PlayerRenderersFactory
import unnamed.PlaylistRepository
import unnamed.SettingsRepository
import unnamed.SubtitleDecoderFactory
import unnamed.VisitorSession
import unnamed.WatchtimeApi
import unnamed.WatchtimeReporter
import unnamed.resolveStreamAll

/**
 * The app's media library service: plays the queue with ExoPlayer and answers media browsers
 * (LibraryHost). A queued song's URI is its audio file when it has one, else its watch page
 * (Song.toMediaItem); when the player opens a watch page, the stream URL is resolved by the network
 * layer (resolveStreamAll) and played instead.
 * While the service has its player, FetchWatchtime.player is that player.
 */
class PlaybackService : MediaLibraryService() {
    var player: ExoPlayer? = null
        private set

    private var session: MediaLibrarySession? = null

    /** The audio cache the player reads through: the cache folder's "audio_cache", at the audio cache limit. */
    var audioCache: CacheStore? = null
        private set

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var watchtime: Job? = null

    /** Stream URLs already resolved, by video id, so a seek (a new open) does not ask again. */
    private val streamUrls = ConcurrentHashMap<String, String>()

    @OptIn(UnstableApi::class)
    override fun onCreate() {
        super.onCreate()
        val cache = CacheStore(File(cacheDir, "audio_cache"), LeastRecentlyUsedEvictor(Long.MAX_VALUE), StandaloneDatabaseProvider(this))
        audioCache = cache
        val dataSourceFactory = CacheDataSource.Factory().setCache(cache.cache)
            .setUpstreamDataSourceFactory(ResolvingDataSource.Factory(DefaultDataSource.Factory(this), ::resolveStream))
        val exoPlayer = ExoPlayer.Builder(this, PlayerRenderersFactory(this))
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory).setSubtitleParserFactory(SubtitleDecoderFactory(0)))
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build(),
                true
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
        exoPlayer.addAnalyticsListener(NameMappingReporter())
        exoPlayer.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = startWatchtime(mediaItem)
        })
        player = exoPlayer
        FetchWatchtime.player = exoPlayer
        // The audio offload setting follows the "settings" store.
        scope.launch {
            SettingsRepository(this@PlaybackService).state.map { it.audioOffload }.distinctUntilChanged()
                .collect { AudioOffloadSetting.apply(exoPlayer, it) }
        }
        scope.launch(Dispatchers.IO) {
            SettingsRepository(this@PlaybackService).state.map { it.audioCacheMb }.distinctUntilChanged()
                .collect { cache.setLimit(it.toLong() shl 20) }
        }
        val callback = LibraryHost(this, PlaylistRepository(this), SettingsRepository(this), scope)
        session = MediaLibrarySession.Builder(this, exoPlayer, callback).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? = session

    override fun onDestroy() {
        session?.release()
        session = null
        player?.let { released ->
            if (FetchWatchtime.player === released) {
                FetchWatchtime.player = null
            }
            released.release()
        }
        player = null
        scope.cancel()
        audioCache?.release()
        audioCache = null
        super.onDestroy()
    }

    /**
     * Reports the watch time of [item] (WatchtimeReporter) once its player response has given the
     * watch-time URL; the report of the item before stops.
     */
    private fun startWatchtime(item: MediaItem?) {
        watchtime?.cancel()
        val videoId = item?.mediaId ?: return
        watchtime = scope.launch {
            val url = WatchtimeApi.watchtimeUrls.map { it[videoId] }.filterNotNull().first()
            val auth = SettingsRepository(this@PlaybackService).settings.first().auth
            val cpn = (1..16).map { CPN_CHARS.random() }.joinToString("")
            WatchtimeReporter(url, videoId, cpn, auth, VisitorSession.visitorData ?: "", item.mediaMetadata.title.toString())
                .invoke(this)
        }
    }

    /** Moves playback to the queue item at [index]. */
    fun updateIndex(index: Int) {
        player?.seekToDefaultPosition(index)
    }

    /**
     * Runs on the player's loading thread: a watch page URI (…/watch?v=<id>) becomes the song's
     * stream URL; any other URI is opened as it is.
     */
    @OptIn(UnstableApi::class)
    private fun resolveStream(dataSpec: DataSpec): DataSpec {
        val videoId = dataSpec.uri.takeIf { it.path == "/watch" }?.getQueryParameter("v") ?: return dataSpec
        val url = streamUrls[videoId]
            ?: runBlocking { resolveStreamAll(videoId) }?.also { streamUrls[videoId] = it }
            ?: throw IOException("No stream found for $videoId")
        return dataSpec.withUri(Uri.parse(url))
    }
}

private const val CPN_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"
