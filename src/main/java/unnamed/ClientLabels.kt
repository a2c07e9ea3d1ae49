package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/** The name a client context goes by in the log: its clientName field. */
object ClientLabels {
    @JvmStatic
    fun label(client: JsonObject): String = client["clientName"]?.jsonPrimitive?.contentOrNull ?: "client"
}
