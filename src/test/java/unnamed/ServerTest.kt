package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.InnerTubeServer

/** Runs the app's network code against the InnerTube stand-in server on this machine. */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTest {
    lateinit var server: InnerTubeServer
    val signedIn = ClientContext(ClientContext.Cookie("SAPISID=sapi123; HSID=h1"), "42||")

    @Before
    fun startServer() {
        server = InnerTubeServer().start()
        NetworkRequests.serverOverride = server.baseUrl.toHttpUrl()
    }

    @After
    fun stopServer() {
        NetworkRequests.serverOverride = null
        server.close()
    }

    fun seedSongs(vararg ids: String) = ids.forEachIndexed { i, id ->
        server.addSong(id, "Song $id", listOf("Artist ${i % 2}"), 180 + i, audio = ByteArray(64) { it.toByte() })
    }
}
