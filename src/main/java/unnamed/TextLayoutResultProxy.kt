package unnamed

import androidx.compose.ui.text.TextLayoutResult

/** A text field's laid-out text ([value]). */
class TextLayoutResultProxy(@JvmField val value: TextLayoutResult)
