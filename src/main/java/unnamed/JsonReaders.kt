package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

// Small readers of InnerTube JSON that InnerTubeJson and InnerTubeParser share.

/** The text of a runs object (the runs joined) or of a simpleText object; "" when absent. */
internal fun runsText(value: JsonObject?): String {
    val runs = value?.arr("runs") ?: return value?.str("simpleText") ?: ""
    return runs.joinToString("") { it.asObject()?.str("text") ?: "" }
}

internal fun JsonElement.asObject(): JsonObject? = this as? JsonObject

internal fun JsonObject.obj(key: String): JsonObject? = this[key] as? JsonObject

internal fun JsonObject.arr(key: String): JsonArray? = this[key] as? JsonArray

internal fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
