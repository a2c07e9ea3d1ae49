/*
 * Starts MainActivity through AppTest's activity and host, signs in with ScreenDriver, and checks
 * what the sign-in stores and that a first Play reaches the playback service's player. The middle
 * test calls DataSyncWebViewClient directly and answers its JavaScript itself, so no sign-in
 * screen is needed.
 */
package unnamed

import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start as the host makes it: sign-in through the sign-in screen, and the first Play. */
class StartTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * One snapshot of every stored preference, read each time it is called.
     */
    private fun stored() = runBlocking { Source.storeFor(app).data.first() }

    @Test
    fun signsInFromTheHomeScreenAndShowsTheAccountsPlaylists() {
        seedSongs("s1")
        server.addPlaylist("PLmine", "Mine", listOf("s1"))
        val screen = ScreenDriver(activity.setup().get())
        screen.signIn()
        screen.waitFor("the account's playlists") { "Mine" in screen.texts() }
        assertFalse("Sign in" in screen.texts())
        screen.waitFor("the identity") { stored()[Keys.identifierKey] != null }
        // Of the cookie, only the SAPISID pair is stored, alongside the identity.
        assertEquals("SAPISID=sapi123" to "42||", stored()[Keys.cookieKey] to stored()[Keys.identifierKey])
    }

    @Test
    fun aPageWithoutAnIdOrTheAccountCookieChangesNothingStored() {
        val bridge = DataSyncBridge(app)
        val view = WebView(activity.setup().get())
        val client = DataSyncWebViewClient(view, bridge)
        // Finishes a page load, then answers the script the client ran with id, given as a
        // JavaScript result, and idles 500 ms.
        fun finish(url: String, id: String) {
            client.onPageFinished(view, url)
            shadowOf(view).lastEvaluatedJavascriptCallback.onReceiveValue(id)
            ScreenDriver(activity.get()).idle(500)
        }
        CookieManager.getInstance().setCookie("https://music.youtube.com/", "SAPISID=abc")
        // Script results are JSON, so the quoted value is stored as 1234||.
        finish("https://music.youtube.com/", "\"1234||\"")
        CookieManager.getInstance().setCookie("https://accounts.google.com/", "NID=n1")
        finish("https://accounts.google.com/", "null")
        // The bridge takes the second page's "null", but the stored cookie and identity stay those
        // of the first page.
        assertEquals("null", bridge.dataSyncId.value)
        assertEquals("SAPISID=abc" to "1234||", stored()[Keys.cookieKey] to stored()[Keys.identifierKey])
    }

    @Test
    fun theFirstPlayFromASongMenuPlaysThroughThePlaybackService() {
        // A 2 s WAV sent as audio/wav, so the player has audio it can decode.
        server.addSong("w1", "Tone", listOf("A"), 2, audio = wav(), mimeType = "audio/wav")
        server.addPlaylist("PLmine", "Mine", listOf("w1"))
        val screen = ScreenDriver(activity.setup().get())
        screen.signIn()
        screen.waitFor("the account's playlists") { "Mine" in screen.texts() }
        screen.click("Mine")
        screen.waitFor("the playlist's songs") { "Tone" in screen.texts() }
        // The second "More options" on screen; the first one is on another item.
        screen.click("More options", 1)
        screen.click("Play", -1)
        val player = host.service.get().player!!
        // Both the current item and a request for its audio stream are needed.
        screen.waitFor("the service's player to play") { player.currentMediaItem?.mediaId == "w1" && streamed("w1") }
    }
}
