/*
 * Tests drive the shared Pending singleton and PlaylistViewModel under Robolectric in one of two
 * ways. Some make PlaybackService unbindable and hand Pending a local ExoPlayer or a scripted
 * SimpleBasePlayer directly. Another binds the real service so the view model connects a
 * MediaController by itself. Screen state is read from the view model's stateFlow, and queued
 * main-thread work runs only when the shadow main looper is idled between steps. Pending's player,
 * enabled state and current key outlive a test, so the @After hook releases and clears them before
 * the next one.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaLibraryService
import ca.pritanex.umihi.music.audio.PlaybackService
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.time.Duration
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 2 and 3: the player singleton Pending and the player screen's state (PlaylistViewModel). */
class PlayerStateTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Polls for at most 10 seconds, sleeping 10 ms and then idling the main looper each round so
     * posted callbacks and the service binding can progress. It returns quietly on timeout, so the
     * assertions after it report the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            looper.idle()
        }
    }

    /** The view model binds PlaybackService; these tests give it the player through Pending instead. */
    private fun noService() = shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))

    /**
     * Re-reads the view model's current state on every access, so each use sees the newest value;
     * the cast throws if the flow holds another kind of state.
     */
    private val ui get() = Unit.let { vm.stateFlow.value as PlayerUiState }
    /**
     * Assigned inside each test that reads ui; reading ui before that throws because the property
     * is still uninitialised.
     */
    private lateinit var vm: PlaylistViewModel

    /**
     * Only an ExoPlayer is released here; the MediaController in the service test is released by
     * that test before its service is destroyed.
     */
    @After
    fun clear() {
        (Pending.player as? ExoPlayer)?.release()
        Pending.player = null
        Pending.enabledState.value = false
        Pending.currentKey = null
    }

    @Test
    fun pendingPlaysQueueOnceThereIsAPlayer() {
        noService()
        val songs = listOf(Song("a1", "A"), Song("b2", "B", isLiked = true), Song("c3", "C"))
        // Pending.play is called while no player exists yet; the checks below show the queue and
        // index 1 are applied once a player is assigned and the looper runs.
        Pending.play(songs, 1)
        val exo = ExoPlayer.Builder(app).build()
        Pending.player = exo
        looper.idle()
        assertEquals(listOf("a1", "b2", "c3"), Pending.getSongs().map { it.youtubeId })
        assertEquals(true, Pending.getSongs()[1].isLiked)
        assertEquals("b2", Pending.currentSong()?.youtubeId)
        assertEquals(1, Pending.indexFlow.value)
        assertSame(exo, Pending.currentPlayer()!!)
        assertSame(exo, Pending.getQueue())
        // start replaces the whole queue with the playlist's songs, here in reverse order, and
        // moves the index to 0.
        Pending.start(PlaylistWithSongs(PlaylistInfo("p", "P"), songs.reversed()), 0)
        looper.idle()
        assertEquals(listOf("c3", "b2", "a1"), Pending.getSongs().map { it.youtubeId })
        assertEquals(0, Pending.indexFlow.value)
    }

    @Test
    fun viewModelConnectsToServiceAndFollowsQueue() {
        val controller = Robolectric.buildService(PlaybackService::class.java).create()
        val service = controller.get()
        // Maps binds for PlaybackService to the real service's binder, so the view model's bind
        // succeeds and it can build a MediaController.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java),
            service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
        vm = PlaylistViewModel(app)
        // The view model publishes its controller through Pending.player, so this wait ends once
        // the connection is made.
        waitUntil { Pending.player != null }
        assertTrue(Pending.player is MediaController)
        Pending.play(listOf(Song("a1", "A"), Song("b2", "B")), 1)
        // Waits for both ends: the service's own player receiving both items through the
        // controller, and the view model selecting index 1.
        waitUntil { service.player!!.mediaItemCount == 2 && ui.selectedIndex == 1 }
        assertEquals(listOf("a1", "b2"), ui.songs.map { it.youtubeId })
        assertEquals(1, ui.selectedIndex)
        assertSame(Pending.player, vm.mediaController!!)
        (Pending.player as MediaController).release()
        looper.idle()
        controller.destroy()
    }

    @Test
    fun syncSelectionKeepsLikedFlagsAndPlayNextMovesSelection() {
        noService()
        vm = PlaylistViewModel(app)
        val exo = ExoPlayer.Builder(app).build()
        Pending.player = exo
        Pending.play(listOf(Song("a1", "A"), Song("b2", "B")), 0)
        looper.idle()
        // Songs compare by uid and id only, so another field changes too or the state flow keeps the old value.
        vm.state.value = ui.copy(songs = ui.songs.map { it.copy(isLiked = true) }, h = !ui.h)
        // syncSelection is expected to keep the isLiked flags already in the state rather than
        // overwrite them from the player's queue.
        vm.syncSelection()
        assertTrue(ui.songs.all { it.isLiked == true })
        assertTrue(ui.isCurrentLiked)
        vm.playNext()
        looper.idle()
        assertEquals(1, exo.currentMediaItemIndex)
        assertEquals(1, ui.selectedIndex)
        vm.setSeeking(true)
        looper.idle()
        assertTrue(ui.isSeeking)
    }

    /**
     * Reports a single always-ready, playing item lasting 200,000,000 µs (200,000 ms). The
     * position is read from positionMs each time the state is built, and the field is volatile
     * because the test thread writes it.
     */
    private class PlayingPlayer(@Volatile var positionMs: Long) : SimpleBasePlayer(Looper.getMainLooper()) {
        override fun getState(): State = State.Builder()
            .setAvailableCommands(Player.Commands.Builder().addAllCommands().build())
            .setPlaylist(listOf(MediaItemData.Builder("a1").setMediaItem(Song("a1", "T").toMediaItem()).setDurationUs(200_000_000).build()))
            .setPlayWhenReady(true, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
            .setPlaybackState(Player.STATE_READY)
            .setContentPositionMs { positionMs }
            .build()

        /**
         * Accepts play/pause requests at once without changing the reported state, so the player
         * keeps playing.
         */
        override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> = Futures.immediateVoidFuture()
    }

    @Test
    fun progressIsPublishedEvery150msWhilePlaying() {
        noService()
        val fake = PlayingPlayer(30_000)
        vm = PlaylistViewModel(app)
        Pending.player = fake
        looper.idle()
        assertTrue(ui.isPlaying)
        // After 200 ms at least one 150 ms tick has run, giving position 30,000 of 200,000 ms;
        // after 160 ms more, another tick has picked up 31,000.
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(PlaybackProgress(30_000f, 200_000f), vm.playingRangeState.value)
        fake.positionMs = 31_000
        looper.idleFor(Duration.ofMillis(160))
        assertEquals(PlaybackProgress(31_000f, 200_000f), vm.playingRangeState.value)
    }
}
