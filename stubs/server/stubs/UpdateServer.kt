// Stands in for the app's release host, which can't be reached here: GET /releases/latest describes
// the latest release as JSON ({"tag_name": "v<version>", "assets": [{"name", "size",
// "browser_download_url"}]}) and GET /releases/latest/download/app-release.apk serves its APK. The
// updater (unnamed.Updater) reaches it through NetworkRequests.serverOverride, so the paths are the
// ones of Updater.RELEASE_URL and Updater.DOWNLOAD_URL. Tests set the version and the file's bytes,
// and can hold the file's download halfway.
package stubs

import com.sun.net.httpserver.HttpExchange
import java.util.Collections
import java.util.concurrent.CountDownLatch

class UpdateServer : LocalServer() {
    /** The latest release's tag, e.g. "v2.0.0". */
    @Volatile var version: String = "v1.0.0"

    /** The latest release's APK bytes. */
    @Volatile var apk: ByteArray = ByteArray(0)

    /** When set, the APK's download stops after its first half until this latch is counted down. */
    @Volatile var halfway: CountDownLatch? = null

    /** Paths of the requests served so far, in order. */
    val requests: MutableList<String> = Collections.synchronizedList(ArrayList())


    fun start(): UpdateServer = apply { bind() }


    override fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        requests.add(path)
        val (status, type, body) = when {
            ex.requestMethod != "GET" -> Triple(405, "text/plain", "GET only".toByteArray())
            path == RELEASE_PATH -> Triple(200, "application/json", release().toByteArray())
            path == APK_PATH -> Triple(200, "application/vnd.android.package-archive", apk)
            else -> Triple(404, "text/plain", "Not found: $path".toByteArray())
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) {
            val half = if (path == APK_PATH && halfway != null) body.size / 2 else 0
            ex.responseBody.write(body, 0, half)
            ex.responseBody.flush()
            if (half > 0) halfway?.await()
            ex.responseBody.write(body, half, body.size - half)
        }
    }

    private fun release(): String =
        """{"tag_name":"$version","name":"$version","assets":[{"name":"app-release.apk","size":${apk.size},""" +
            """"browser_download_url":"$baseUrl$APK_PATH"}]}"""

    companion object {
        const val RELEASE_PATH = "/releases/latest"
        const val APK_PATH = "/releases/latest/download/app-release.apk"
    }
}
