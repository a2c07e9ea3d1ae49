package unnamed

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.InnerTubeServer

/** Runs the app's network code against the InnerTube stand-in server on this machine. */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTest {
    lateinit var server: InnerTubeServer
    val signedIn = ClientContext(ClientContext.Cookie("SAPISID=sapi123; HSID=h1"), "42||")

    @Before
    fun startServer() {
        runBlocking { Source.storeFor(RuntimeEnvironment.getApplication()).edit { it.clear() } } // process-wide: a new install's is empty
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

    /** Whether the stand-in served [id]'s audio stream (Robolectric's audio track takes a song as fast as it is written). */
    fun streamed(id: String) = server.requests().any { it.path == "/videoplayback" && it.query["id"] == id }

    /** [seconds] of 16-bit mono 44.1 kHz tone as a WAV file. */
    fun wav(seconds: Int = 2): ByteArray {
        val rate = 44100
        val data = ByteBuffer.allocate(rate * 2 * seconds).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until rate * seconds) data.putShort((Math.sin(i * 2 * Math.PI * 440 / rate) * 8000).toInt().toShort())
        val head = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        head.put("RIFF".toByteArray()).putInt(36 + rate * 2 * seconds).put("WAVE".toByteArray())
        head.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        head.put("data".toByteArray()).putInt(rate * 2 * seconds)
        return ByteArrayOutputStream().apply { write(head.array()); write(data.array()) }.toByteArray()
    }
}
