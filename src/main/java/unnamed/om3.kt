package unnamed

import androidx.compose.runtime.Composer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/** JSON map helpers (kotlinx-serialization-json) and a layout-node key-hash setter. */
object om3 {
    /** Sets the composite key [hash] on the current layout node ([ComposeHelpers.setKeyHash]). */
    @JvmStatic
    fun s(hash: Int, composer: Composer, setter: Function2<Any?, Int, Unit>, node: Composer) =
        ComposeHelpers.setKeyHash<Any?>(hash, composer, setter, node)

    /** map[key] = JsonPrimitive(value), a null value giving JsonNull; returns the previous element. */
    @JvmStatic
    fun i(value: String?, map: MutableMap<String, JsonElement>, key: String): JsonElement? =
        map.put(key, JsonPrimitive(value))
}
