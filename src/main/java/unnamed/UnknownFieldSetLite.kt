package unnamed

/**
 * protobuf-lite's UnknownFieldSetLite (its constructor and storeField are not public there): the
 * tags and values of fields that no schema knows. [isMutable] tells whether it may still be written.
 */
class UnknownFieldSetLite(private var count: Int, private var tags: IntArray, private var objects: Array<Any>, @JvmField var isMutable: Boolean) {
    /** storeField: appends [value] under [tag]. */
    fun storeField(tag: Int, value: Any) {
        if (!isMutable) {
            throw UnsupportedOperationException()
        }
        if (count == tags.size) {
            val size = if (count < 4) 8 else count + (count shr 1)
            tags = tags.copyOf(size)
            objects = objects.copyOf(size) as Array<Any>
        }
        tags[count] = tag
        objects[count] = value
        count++
    }

    companion object {
        /** The shared empty, read-only set. */
        @JvmField
        val defaultInstance = UnknownFieldSetLite(0, IntArray(0), arrayOf(), false)
    }
}
