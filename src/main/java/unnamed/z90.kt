package unnamed

import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.CodedInputStream

/**
 * protobuf-lite's CodedInputStreamReader (package-private there): [e] is the input, [b] the last
 * tag read.
 */
class z90(private val input: CodedInputStream) {
    @JvmField
    val e: rb0 = rb0(input)

    @JvmField
    var b: Int = 0

    /** getFieldNumber: reads the next tag; Int.MAX_VALUE at the end of the input. */
    fun e(): Int {
        b = input.readTag()
        return if (b == 0) Int.MAX_VALUE else b ushr 3
    }

    /** requireWireType: the last tag must have [wireType]. */
    fun D(wireType: Int) {
        if ((b and 7) != wireType) {
            throw l92.b()
        }
    }

    /** readBytes of a length-delimited field. */
    fun k(): ByteString {
        D(2)
        return input.readBytes()
    }
}
