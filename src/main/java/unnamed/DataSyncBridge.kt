package unnamed

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl

/** The sign-in WebView's owner: it receives the page's DATASYNC_ID and the cookies of each finished page. */
class DataSyncBridge(application: Application) : AndroidViewModel(application) {
    /** The DATASYNC_ID last read from a page; "null" when the page had none. */
    val dataSyncId = MutableStateFlow<String?>(null)

    /** The cookies of the last finished page; null when it has none. */
    val cookies = MutableStateFlow<String?>(null)

    /** True once a finished page's cookies held the account's SAPISID and were stored as the sign-in cookie. */
    val signedIn = MutableStateFlow(false)

    /**
     * Keeps the id and stores it as the identity (MediaSourceFlow kind 0 reads it back, dropping "null");
     * a page without one keeps the stored identity.
     */
    fun onDataSyncId(id: String) {
        dataSyncId.value = id
        if (id == "null") return
        viewModelScope.launch {
            Source.storeFor(getApplication()).edit { it[Keys.identifierKey] = id }
        }
    }

    fun onPageFinished(url: String, cookie: String?) {
        cookies.value = cookie
        val names = cookie.orEmpty().split(";").map { it.substringBefore("=").trim() }
        if ("SAPISID" !in names && "__Secure-3PAPISID" !in names) return
        viewModelScope.launch {
            Source.storeFor(getApplication()).edit { it[Keys.cookieKey] = cookie!! }
            signedIn.value = true
        }
    }

    companion object {
        /** The music service's sign-in page, which goes on to the music site once signed in. */
        const val SIGN_IN_URL = "https://accounts.google.com/ServiceLogin?continue=https%3A%2F%2Fmusic.youtube.com"

        /** The sign-in page the WebView loads: [SIGN_IN_URL], on NetworkRequests' server override when one is set. */
        @JvmStatic
        fun signInUrl(): String = NetworkRequests.served(SIGN_IN_URL.toHttpUrl()).toString()
    }
}
