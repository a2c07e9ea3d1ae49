package unnamed

import androidx.datastore.preferences.protobuf.CodedInputStream

/** The CodedInputStream reads used by the unknown-field reader. */
class rb0(private val input: CodedInputStream) {
    /** readInt64. */
    fun n(): Long = input.readInt64()

    /** readFixed64. */
    fun k(): Long = input.readFixed64()

    /** readFixed32. */
    fun j(): Int = input.readFixed32()
}
