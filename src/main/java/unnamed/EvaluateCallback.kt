package unnamed

import android.webkit.ValueCallback

/** Receives the JSON result of the DATASYNC_ID script and hands the unquoted text to the bridge. */
class EvaluateCallback(val bridge: DataSyncBridge) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        bridge.onDataSyncId((value ?: "null").removeSurrounding("\""))
    }
}
