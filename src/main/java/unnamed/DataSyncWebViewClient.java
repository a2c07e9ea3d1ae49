/*
 * Runs after each page load in a WebView and passes what it finds to a shared DataSyncBridge. It
 * asks the page for a sync id through JavaScript, and it also starts a coroutine in the bridge's
 * ViewModel scope that receives the finished URL. Both results reach the bridge asynchronously.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DataSyncWebViewClient extends WebViewClient {
    public final WebView webView;
    public final DataSyncBridge bridge;

    public DataSyncWebViewClient(WebView webView, DataSyncBridge dataSyncBridge) {
        this.webView = webView;
        this.bridge = dataSyncBridge;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Reads the page's data sync id once loading has finished
        DataSyncBridge dataSyncBridge = this.bridge;
        EvaluateCallback evaluateCallback = new EvaluateCallback(dataSyncBridge);
        // The optional chaining makes the script yield undefined instead of throwing when
        // window.yt or its config is absent, so the callback still receives a result.
        this.webView.evaluateJavascript("window.yt?.config_?.DATASYNC_ID", evaluateCallback);
        BuildersKt.launch(ViewModelKt.getViewModelScope(dataSyncBridge), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageFinishedAction(url, dataSyncBridge));
    }
}
