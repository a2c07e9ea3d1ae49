package unnamed

/** Ints keyed by objects, read by slot: [findIndex] gives the slot of a key in [values], or -1. */
class ObjectIntTable {
    private val slots = HashMap<Any?, Int>()

    @JvmField
    var values = IntArray(8)

    fun findIndex(key: Any?): Int = slots[key] ?: -1

    /** Sets [key]'s value. */
    fun put(value: Int, key: Any?) {
        val slot = slots.getOrPut(key) { slots.size }
        if (slot >= values.size) values = values.copyOf(values.size * 2)
        values[slot] = value
    }
}
