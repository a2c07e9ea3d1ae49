package unnamed

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The player screen as a user reaches it from a playlist: share, Next, auto-continue and a mix that fails. */
class PlayerScreenTest : AppTest() {
    @After
    fun autoContinueOff() {
        Pending.enabledState.value = false
        Pending.currentKey = null
    }

    /** The auto-continue toggle's state as the screen shows it. */
    private fun ScreenDriver.autoContinue() = nodes()
        .first { "Auto-continue" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
        .let { node -> generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrElseNullable(SemanticsProperties.ToggleableState) { null } } }

    @Test
    fun sharesMovesOnAndContinuesWithTheMixUntilAMixFails() {
        listOf("w1" to "A", "w2" to "A", "w3" to "B", "w4" to "B", "w5" to "B").forEach { (id, artist) ->
            server.addSong(id, "Tone $id", listOf(artist), 30, audio = wav(30), mimeType = "audio/wav")
        }
        server.addPlaylist("PLmine", "Mine", listOf("w1", "w2"))
        server.pageSize = 2
        val screen = ScreenDriver(activity.setup().get())
        screen.signIn()
        screen.waitFor("the account's playlists") { "Mine" in screen.texts() }
        screen.click("Mine")
        screen.waitFor("the playlist's songs") { "Tone w1" in screen.texts() }
        val player = host.service.get().player!!
        player.pauseAtEndOfMediaItems = true // Robolectric's audio track takes a song as fast as it is written
        screen.click("Tone w1")
        fun queue() = (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId }
        screen.waitFor("the first song to play") { player.currentMediaItem?.mediaId == "w1" && streamed("w1") }

        screen.click("Share song")
        val chooser = shadowOf(activity.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals("https://www.youtube.com/watch?v=w1", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        screen.click("Next")
        screen.waitFor("the playlist's last song") { player.currentMediaItem?.mediaId == "w2" }
        assertEquals(ToggleableState.Off, screen.autoContinue())
        // w2's mix is w2, w1, w3, w4, w5, two a page: its first page adds no song, so the next one comes at once
        // and adds w3 and w4; the last one adds w5 once w4 (the last) plays.
        screen.click("Auto-continue")
        screen.waitFor("the mix's second page") { queue() == listOf("w1", "w2", "w3", "w4") }
        assertEquals(ToggleableState.On, screen.autoContinue())
        screen.click("Next")
        screen.waitFor("the mix's first new song") { player.currentMediaItem?.mediaId == "w3" }
        screen.click("Next")
        screen.waitFor("the mix's last page") { queue() == listOf("w1", "w2", "w3", "w4", "w5") }

        // A mix that fails (its song taken down) turns auto-continue off again.
        screen.click("Auto-continue")
        assertEquals(ToggleableState.Off, screen.autoContinue())
        server.removeSong("w4")
        screen.click("Auto-continue")
        screen.waitFor("the failed mix to turn auto-continue off") {
            server.requests().any { it.endpoint == "next" && "\"videoId\":\"w4\"" in it.body } && screen.autoContinue() == ToggleableState.Off
        }
        assertEquals(listOf("w1", "w2", "w3", "w4", "w5"), queue())
    }
}
