package unnamed

import androidx.profileinstaller.ProfileInstaller
import java.io.Serializable

/** A ProfileInstaller diagnostics callback, with its two events under their own names. */
interface DiagnosticSink : ProfileInstaller.DiagnosticsCallback {
    /** The profile found is compressed. */
    fun onProfileCompressed()

    /** The install ended with result [code]; [error] is the error for the failure codes. */
    fun onResult(code: Int, error: Serializable?)

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) {
            onProfileCompressed()
        }
    }

    override fun onResultReceived(code: Int, data: Any?) {
        onResult(code, data as? Serializable)
    }
}
