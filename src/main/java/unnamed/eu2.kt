package unnamed

import okhttp3.Headers.Companion.headersOf
import okhttp3.Request

/** OkHttp header helpers. */
object eu2 {
    /** Checks a header name (throws IllegalArgumentException when it is not valid). */
    @JvmStatic
    fun t(name: String) {
        headersOf(name, "")
    }

    /** Checks a header value for [name] (throws IllegalArgumentException when it is not valid). */
    @JvmStatic
    fun u(value: String, name: String) {
        headersOf(name, value)
    }

    /** Adds the header to the request. */
    @JvmStatic
    fun g(request: Request.Builder, name: String, value: String) {
        request.addHeader(name, value)
    }
}
