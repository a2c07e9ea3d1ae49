package unnamed

import androidx.compose.ui.text.TextLayoutResult

/** A text field's state under its R8 name: its focus ([b]) and its text's last layout. */
class lj2 {
    @JvmField
    var focused = false

    @JvmField
    var layoutResult: TextLayoutResult? = null

    /** hasFocus. */
    fun b(): Boolean = focused
}
