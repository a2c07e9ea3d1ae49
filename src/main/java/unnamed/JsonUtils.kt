package unnamed

import kotlinx.serialization.json.JsonPrimitive

/** kotlinx-serialization-json element helpers. */
object JsonUtils {
    /** JsonPrimitive(String). */
    @JvmStatic
    fun ofString(value: String?): JsonPrimitive = JsonPrimitive(value)
}
