package unnamed

import okhttp3.Headers.Companion.headersOf
import okhttp3.Request

/** OkHttp header helpers. */
object OkHttpHeaders {
    /** Checks a header name (throws IllegalArgumentException when it is not valid). */
    @JvmStatic
    fun checkName(name: String) {
        headersOf(name, "")
    }

    /** Checks a header value for [name] (throws IllegalArgumentException when it is not valid). */
    @JvmStatic
    fun checkValue(value: String, name: String) {
        headersOf(name, value)
    }

    /** Adds the header to the request. */
    @JvmStatic
    fun addHeader(request: Request.Builder, name: String, value: String) {
        request.addHeader(name, value)
    }
}
