/*
 * Builds KeyboardOptions whose only setting is the IME action, picked from an integer code; the
 * other two arguments are ignored.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction

/** KeyboardOptions(imeAction = Next (6) or Done (7)) under the callers' constructor form ([options]). */
class KeyboardSpec(imeAction: Int, @Suppress("UNUSED_PARAMETER") mask: Int, @Suppress("UNUSED_PARAMETER") marker: Int) {
    /**
     * Any code other than 6 or 7 maps to ImeAction.Default.
     */
    @JvmField
    val options = KeyboardOptions(
        imeAction = when (imeAction) {
            6 -> ImeAction.Next
            7 -> ImeAction.Done
            else -> ImeAction.Default
        },
    )
}
