package unnamed

import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath

/** Reads the text in a buffer as an okio Path. */
object PathParser {
    fun parse(buffer: Buffer, normalize: Boolean): Path = buffer.readUtf8().toPath(normalize)
}
