package unnamed

import androidx.profileinstaller.ProfileInstaller
import java.io.Serializable

/** A ProfileInstaller diagnostics callback, with its two events under their own names. */
interface DiagnosticSink : ProfileInstaller.DiagnosticsCallback {
    /** The profile found is compressed. */
    fun onSelectorStart()

    /** The install ended with result code [i]; [e] is the error for the failure codes. */
    fun onSelectorComplete(i: Int, e: Serializable?)

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) {
            onSelectorStart()
        }
    }

    override fun onResultReceived(code: Int, data: Any?) {
        onSelectorComplete(code, data as? Serializable)
    }
}
