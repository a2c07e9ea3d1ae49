package unnamed

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The sign-in WebView's owner: it receives the page's DATASYNC_ID and the cookies of each finished page. */
class DataSyncBridge(application: Application) : AndroidViewModel(application) {
    /** The DATASYNC_ID last read from a page; "null" when the page had none. */
    val dataSyncId = MutableStateFlow<String?>(null)

    /** The cookies of the last finished page; null when it has none. */
    val cookies = MutableStateFlow<String?>(null)

    /** Keeps the id and stores it as the identity (MediaSourceFlow kind 0 reads it back, dropping "null"). */
    fun onDataSyncId(id: String) {
        dataSyncId.value = id
        viewModelScope.launch {
            Source.storeFor(getApplication()).edit { it[Keys.identifierKey] = id }
        }
    }

    fun onPageFinished(url: String, cookie: String?) {
        cookies.value = cookie
    }
}
