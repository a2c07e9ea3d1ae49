package unnamed

import java.io.Closeable
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okio.BufferedSource

/** An OkHttp call of [request] on [client], under the names the code calls. */
class o64(client: OkHttpClient, request: ua4) {
    private val call = client.newCall(request.request)

    /** execute: runs the call, blocking. */
    fun d(): Reply = Reply(call.execute())

    /** The response: A = isSuccessful, o = code, r = body; closing it closes the response. */
    class Reply(private val response: Response) : Closeable {
        @JvmField
        val A: Boolean = response.isSuccessful

        @JvmField
        val o: Int = response.code

        @JvmField
        val r: Body = Body(response.body)

        override fun close() = response.close()
    }

    /** The response body: H() = source(). */
    class Body(private val body: ResponseBody) {
        fun H(): Source = Source(body.source())
    }

    /** The body's source: K() = inputStream(). */
    class Source(private val source: BufferedSource) {
        fun K(): InputStream = source.inputStream()
    }
}
