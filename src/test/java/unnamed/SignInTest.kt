package unnamed

import android.app.Application
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.datastore.preferences.core.edit
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun pageFinishedReadsTheDataSyncIdAndCookies() {
        val app = RuntimeEnvironment.getApplication()
        val url = "https://music.youtube.com/"
        CookieManager.getInstance().setCookie(url, "SAPISID=abc")
        val webView = WebView(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        val bridge = DataSyncBridge(app)
        DataSyncWebViewClient(webView, bridge).onPageFinished(webView, url)
        shadowOf(Looper.getMainLooper()).idle()
        // The page's script answer arrives through the callback that onPageFinished handed to the WebView.
        assertEquals("window.yt?.config_?.DATASYNC_ID", shadowOf(webView).lastEvaluatedJavascript)
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"1234||\"")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("1234||", bridge.dataSyncId.value)
        assertEquals("SAPISID=abc", bridge.cookies.value)
        var stored: String? = null
        val deadline = System.currentTimeMillis() + 5000
        while (stored == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            stored = runBlocking { Source.storeFor(app).data.first()[Keys.identifierKey] }
        }
        assertEquals("1234||", stored)
    }
}
