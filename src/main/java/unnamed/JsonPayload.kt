package unnamed

import kotlinx.serialization.Serializable

/** The lyrics search service's answer: [value] holds the lyrics as LRC text, if any. */
@Serializable
class JsonPayload(@JvmField val value: String? = null)
