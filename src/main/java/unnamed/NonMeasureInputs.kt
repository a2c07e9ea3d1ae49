package unnamed

import androidx.compose.ui.text.TextStyle

/**
 * The non-measure inputs of a text field's layout (Compose keeps them internal): the text field
 * state, the text style, single line, soft wrap and whether the keyboard type is Phone.
 */
class NonMeasureInputs(
    val textFieldState: Any,
    val textStyle: TextStyle,
    val singleLine: Boolean,
    val softWrap: Boolean,
    val isKeyboardTypePhone: Boolean,
)
