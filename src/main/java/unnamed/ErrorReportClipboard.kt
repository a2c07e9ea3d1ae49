package unnamed

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

/** The clipboard the error report sheet copies its details to (LocalClipboard). */
class ErrorReportClipboard(val clipboard: Clipboard) {
    suspend fun copy(label: String, text: String) {
        clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(label, text)))
    }
}
