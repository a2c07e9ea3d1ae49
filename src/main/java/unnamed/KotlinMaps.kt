package unnamed

/** Map helpers (kotlin MapsKt) for callers outside the standard library. */
object KotlinMaps {
    /** mapCapacity: the initial HashMap capacity that holds [expectedSize] entries without a resize. */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    /** putAll(pairs). */
    @JvmStatic
    fun <K, V> putAll(map: MutableMap<in K, in V>, pairs: Array<out Pair<K, V>>) {
        map.putAll(pairs)
    }
}
