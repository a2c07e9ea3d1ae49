package unnamed

import android.webkit.CookieManager
import kotlinx.coroutines.CoroutineScope

/** Run after a sign-in page finished loading: hands the page's cookies to the bridge. */
class PageFinishedAction(val url: String, val bridge: DataSyncBridge) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bridge.onPageFinished(url, CookieManager.getInstance().getCookie(url))
    }
}
