package unnamed

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The music service's sign-in page in a WebView whose client ([DataSyncWebViewClient]) hands each
 * finished page's DATASYNC_ID and cookies to [DataSyncBridge]; once the sign-in cookie is stored,
 * [onSignedIn] runs.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun SignInScreen(onSignedIn: () -> Unit) {
    val bridge = viewModel<DataSyncBridge>()
    val signedIn by bridge.signedIn.collectAsState()
    LaunchedEffect(signedIn) { if (signedIn) onSignedIn() }
    AndroidView({ context ->
        WebView(context).apply {
            settings.javaScriptEnabled = true
            webViewClient = DataSyncWebViewClient(this, bridge)
            loadUrl(DataSyncBridge.signInUrl())
        }
    }, Modifier.fillMaxSize())
}
