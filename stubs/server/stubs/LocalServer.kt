package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** What the stand-in servers share: a JDK HttpServer on 127.0.0.1 at a free port, requests on daemon threads. */
abstract class LocalServer : AutoCloseable {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Set once [bind] has taken the port, e.g. "http://127.0.0.1:40123". */
    @Volatile var baseUrl: String = "http://127.0.0.1:0"
        private set

    protected abstract fun handle(ex: HttpExchange)

    protected fun bind() {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val ex = Executors.newCachedThreadPool { r -> Thread(r, javaClass.simpleName).apply { isDaemon = true } }
        s.executor = ex
        s.createContext("/") { exchange -> exchange.use { handle(it) } }
        s.start()
        server = s
        executor = ex
        baseUrl = "http://127.0.0.1:${s.address.port}"
    }

    override fun close() {
        server?.stop(0)
        executor?.shutdownNow()
    }
}
