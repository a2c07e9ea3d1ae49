package unnamed

import okio.BufferedSource

/** Coil's network response (coil-network-core) as the image fetch reads it. */
interface HttpResponse {
    /** The HTTP status code. */
    val code: Int

    /** The body, null when the response has none. */
    val body: BufferedSource?

    /** The Content-Type header, null when absent. */
    val contentType: Header?

    /** One header value. */
    fun interface Header {
        fun asText(): String
    }
}
