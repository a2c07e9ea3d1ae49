package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

/** OkHttp's DeferredSocketAdapter.Factory: [c] matches a socket, [l] creates its adapter. */
interface ei1 : DeferredSocketAdapter.Factory {
    fun c(socket: SSLSocket): Boolean

    fun l(socket: SSLSocket): SocketAdapter

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = c(sslSocket)

    override fun create(sslSocket: SSLSocket): SocketAdapter = l(sslSocket)
}
