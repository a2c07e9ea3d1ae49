package unnamed

import kotlin.coroutines.Continuation
import okio.Buffer
import okio.BufferedSource

/** Coil's readBuffer: reads a whole response body into memory and closes it. */
object BodyReader {
    @JvmStatic
    fun readFully(body: BufferedSource, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>): Any? =
        body.use { Buffer().apply { writeAll(it) } }
}
