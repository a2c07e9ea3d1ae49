package unnamed

import androidx.compose.ui.text.TextStyle

/**
 * The non-measure inputs of a text field's layout (Compose keeps them internal): [id] is the text
 * field state, [content] the text style, [start] single line, [end] soft wrap and [flags] whether
 * the keyboard type is Phone.
 */
class CueInfo(
    val id: Any,
    val content: TextStyle,
    val start: Boolean,
    val end: Boolean,
    val flags: Boolean,
)
