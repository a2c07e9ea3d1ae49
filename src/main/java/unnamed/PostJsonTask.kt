package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

/**
 * The block that withContext(Dispatchers.IO, ...) runs for an InnerTube POST: it sends [body] to
 * [url] through NetworkRequests.postJson and gives back the response text. [extra] is null at every
 * call site and is not used; the last argument is the compiled lambda's continuation slot (null).
 */
class PostJsonTask(
    private val body: JsonObject,
    private val extra: Any?,
    private val url: String,
    private val clientContext: ClientContext?,
    private val visitorData: String?,
    private val client: JsonObject?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String =
        NetworkRequests.postJson(body, extra, url, clientContext, visitorData, client)
}
