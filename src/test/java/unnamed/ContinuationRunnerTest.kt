/*
 * Runs ContinuationRunner bodies, and the two lyrics clients, against local test servers and a
 * Robolectric ExoPlayer. The network tests point NetworkRequests at their server through
 * serverOverride. reset() clears that override together with the shared Pending player, flag and
 * key, so every test starts from the same global state. Each runner is cast to the suspend
 * function type its constructor arguments call for, and then invoked directly.
 */
package unnamed

import android.widget.Toast
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.media3.exoplayer.ExoPlayer
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.LyricsApiServer
import stubs.TrackLookupServer

/** ContinuationRunner's app bodies: lyrics lookups, preference saves, queue updates, the toast. */
@RunWith(RobolectricTestRunner::class)
class ContinuationRunnerTest {
    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        NetworkRequests.serverOverride = null
        // Releases the player a queue test created before dropping the reference.
        Pending.player?.release()
        Pending.player = null
        Pending.enabledState.value = false
        Pending.currentKey = null
    }

    @Test
    fun trackLookupSearchesTheService() = runBlocking {
        TrackLookupServer().start().use { server ->
            server.addTrack(TrackLookupServer.Track("Blue Sky", "Ann Lee", 215, "[ti:Blue Sky]\n[00:01.50] First line\n[00:04.20]\n[01:02.3] Second line"))
            NetworkRequests.serverOverride = server.baseUrl.toHttpUrl()
            // 215,900 ms is sent as a duration of 215: whole seconds, with the fraction dropped.
            val found = TrackLookup().search(TrackQuery("Blue Sky", "Ann Lee", 215_900L))
            assertEquals(SearchResult(listOf(LyricLine(1_500L, "First line"), LyricLine(62_300L, "Second line"))), found)
            assertEquals("215", server.requests().single().query["duration"])
            // A track the server doesn't have yields null.
            assertNull(TrackLookup().search(TrackQuery("Other", "Nobody", 100_000L)))
        }
    }

    @Test
    fun lyricsApiGetsTheRecord() = runBlocking {
        LyricsApiServer().start().use { server ->
            server.addTrack(LyricsApiServer.Track("Blue Sky", "Ann Lee", "Skies", 215, "First line\nSecond line", "[00:01.50] First line\n[01:02.30] Second line"))
            server.addTrack(LyricsApiServer.Track("Plain", "Ann Lee", "Skies", 100, "Only\nplain", null))
            NetworkRequests.serverOverride = server.baseUrl.toHttpUrl()
            val api = LyricsApi()
            assertEquals(
                SearchResult(listOf(LyricLine(1_500L, "First line"), LyricLine(62_300L, "Second line"))),
                api.get(TrackQuery("blue sky", "Ann Lee", 215_900L)),
            )
            val request = server.requests().single()
            // The query keeps the caller's casing as given.
            assertEquals(mapOf("track_name" to "blue sky", "artist_name" to "Ann Lee", "duration" to "215"), request.query)
            assertEquals("umihi-music v1.16.2 (https://github.com/example-dev/umihi-music)", request.userAgent)
            // With no timed lyrics, each plain line comes back with a null time.
            assertEquals(SearchResult(listOf(LyricLine(null, "Only"), LyricLine(null, "plain"))), api.get(TrackQuery("Plain", "Ann Lee", 100_000L)))
            // The duration does not match the stored 215 s; the server answers 404, and get
            // returns null.
            assertNull(api.get(TrackQuery("Blue Sky", "Ann Lee", 300_000L)))
            assertEquals(404, server.requests().last().status)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun preferenceSavesGoToTheSettingsStore() = runBlocking {
        val store = Source.storeFor(context)
        // Each runner serves as DataStore's edit transform; the two writes land under different
        // keys.
        store.edit(ContinuationRunner(StoredValue("chosen"), null, 4) as suspend (MutablePreferences) -> Unit)
        store.edit(ContinuationRunner("some text", null, 5) as suspend (MutablePreferences) -> Unit)
        val prefs = store.data.first()
        assertEquals("chosen", prefs[Keys.storedValueKey])
        assertEquals("some text", prefs[Keys.textKey])
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun queueUpdatesAppendNewSongsWhileTheKeyIsCurrent() = runBlocking {
        val player = ExoPlayer.Builder(context).build()
        Pending.player = player
        player.setMediaItems(listOf(Song("a").toMediaItem(), Song("b").toMediaItem()))
        Pending.enabledState.value = true
        Pending.currentKey = "k1"
        // b is already queued and c appears twice, so only c and d are added after a and b.
        val update = Update("k2", listOf(Song("b"), Song("c"), Song("d"), Song("c")))
        (ContinuationRunner("k1", update, null, 14) as suspend CoroutineScope.() -> Unit)(this)
        assertEquals(listOf("a", "b", "c", "d"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        assertEquals("k2", Pending.currentKey)
        // A stale key changes nothing.
        (ContinuationRunner("k1", Update("k3", listOf(Song("e"))), null, 14) as suspend CoroutineScope.() -> Unit)(this)
        assertEquals(4, player.mediaItemCount)
        assertEquals("k2", Pending.currentKey)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun toastShowsTheText() = runBlocking {
        (ContinuationRunner(context, "Saved", null, 23) as suspend CoroutineScope.() -> Unit)(this)
        // The runner shows a toast with the given text, at the long duration.
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }
}
