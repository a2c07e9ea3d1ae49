package unnamed

import androidx.compose.ui.text.TextLayoutResult

/** A text field's state: its focus ([hasFocus]) and its text's last layout. */
class LegacyTextFieldState {
    @JvmField
    var focused = false

    @JvmField
    var layoutResult: TextLayoutResult? = null

    fun hasFocus(): Boolean = focused
}
