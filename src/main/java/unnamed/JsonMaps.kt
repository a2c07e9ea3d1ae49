package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/** JSON map helpers (kotlinx-serialization-json). */
object JsonMaps {
    /** map[key] = JsonPrimitive(value), a null value giving JsonNull; returns the previous element. */
    @JvmStatic
    fun put(value: String?, map: MutableMap<String, JsonElement>, key: String): JsonElement? =
        map.put(key, JsonPrimitive(value))
}
