package unnamed

import kotlinx.serialization.json.JsonElement

/** An ordered JSON object under construction; put takes the value first, then the key. */
class ParamsBuilder(@JvmField val kind: Byte) {
    @JvmField
    val map: LinkedHashMap<String, JsonElement> = LinkedHashMap()

    /** The entries put so far (the same map). */
    val content: Map<String, JsonElement>
        get() = map

    fun put(value: JsonElement, key: String): JsonElement? = map.put(key, value)
}
