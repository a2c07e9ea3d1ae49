/*
 * Runs WatchtimeReporter against the ServerTest server with a fake player. The watchtime URL comes
 * from a real player response for a seeded song. The fake is placed in the shared
 * FetchWatchtime.player, which is cleared after each test. The reporter runs on Dispatchers.Main,
 * so its steps run only as the test idles the main looper, and idleFor moves that looper's clock
 * one 15 s interval at a time. server.watchtimeReports() gives each report's query params and
 * whether it was accepted.
 */
package unnamed

import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class WatchtimeReporterTest : ServerTest() {
    /** A playing player at a position the test moves. */
    private class PlayingPlayer(@Volatile var positionMs: Long, val durationMs: Long) : SimpleBasePlayer(Looper.getMainLooper()) {
        /**
         * The state is built anew on each read and the position comes from a supplier, so
         * assigning positionMs moves the player without invalidating state. The 200_000 ms
         * duration becomes 200_000_000 µs.
         */
        override fun getState(): State = State.Builder()
            .setAvailableCommands(Player.Commands.Builder().addAllCommands().build())
            .setPlaylist(listOf(MediaItemData.Builder("a1").setMediaItem(MediaItem.fromUri("x")).setDurationUs(durationMs * 1000).build()))
            .setPlayWhenReady(true, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
            .setPlaybackState(Player.STATE_READY)
            .setContentPositionMs { positionMs }
            .build()

        override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> = Futures.immediateVoidFuture()
    }

    @After
    fun clearPlayer() {
        FetchWatchtime.player = null
    }

    @Test
    fun reportsEvery15SecondsAndOnceAtTheEnd() {
        seedSongs("a1")
        val player = runBlocking { Json.parseToJsonElement(NetworkRequests.fetchPlayer("a1")).jsonObject }
        val watchtimeUrl = player["playbackTracking"]!!.jsonObject["videostatsWatchtimeUrl"]!!.jsonObject["baseUrl"]!!.jsonPrimitive.content
        val fake = PlayingPlayer(30_000, 200_000)
        FetchWatchtime.player = fake
        val job = CoroutineScope(Dispatchers.Main).launch {
            WatchtimeReporter(watchtimeUrl, "a1", "cpn1", signedIn, "VIS", "Song a1").invoke(this)
        }
        val looper = shadowOf(Looper.getMainLooper())
        // Moves the looper clock 15 s, then idles in 10 ms steps until the server has seen count
        // reports, giving up after 5 s of real time.
        fun advanceUntilReports(count: Int) {
            looper.idleFor(Duration.ofSeconds(15))
            val deadline = System.currentTimeMillis() + 5000
            while (server.watchtimeReports().size < count && System.currentTimeMillis() < deadline) {
                Thread.sleep(10)
                looper.idle()
            }
            // Lets the report's reply come back to the reporter before the clock moves on.
            repeat(30) { Thread.sleep(10); looper.idle() }
        }
        advanceUntilReports(1)
        fake.positionMs = 31_000 // less than 1.5 s further: no report
        advanceUntilReports(1)
        fake.positionMs = 185_000 // within 20 s of the end
        advanceUntilReports(2)

        val reports = server.watchtimeReports()
        assertEquals(2, reports.size)
        // Times are in whole seconds: the first report covers 0 to 30 from position 30_000 ms, and
        // the end report puts both st and et at the 200 s duration.
        assertEquals(listOf("0", "30"), listOf(reports[0].params["st"], reports[0].params["et"]))
        assertEquals(listOf("200", "200"), listOf(reports[1].params["st"], reports[1].params["et"]))
        assertTrue(reports.all { it.accepted && it.params["cpn"] == "cpn1" })
        // The reporter's job ends by cancellation after the end report, not by normal completion.
        assertTrue(job.isCancelled)
    }
}
