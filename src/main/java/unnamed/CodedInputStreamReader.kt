package unnamed

import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.CodedInputStream
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException

/**
 * protobuf-lite's CodedInputStreamReader (package-private there): [input] is the input, [tag] the last
 * tag read.
 */
class CodedInputStreamReader(@JvmField val input: CodedInputStream) {
    @JvmField
    var tag: Int = 0

    /** getFieldNumber: reads the next tag; Int.MAX_VALUE at the end of the input. */
    fun getFieldNumber(): Int {
        tag = input.readTag()
        return if (tag == 0) Int.MAX_VALUE else tag ushr 3
    }

    /** requireWireType: the last tag must have [wireType]. */
    fun requireWireType(wireType: Int) {
        if ((tag and 7) != wireType) {
            throw invalidWireType()
        }
    }

    /** readBytes of a length-delimited field. */
    fun readBytes(): ByteString {
        requireWireType(2)
        return input.readBytes()
    }

    companion object {
        /** InvalidProtocolBufferException.invalidWireType (package-private in protobuf-lite). */
        @JvmStatic
        fun invalidWireType(): InvalidProtocolBufferException =
            InvalidProtocolBufferException.InvalidWireTypeException("Protocol message tag had invalid wire type.")
    }
}
