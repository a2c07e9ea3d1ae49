package unnamed

import androidx.compose.ui.text.AnnotatedString

/** A TextFieldValue for Java callers: the [text] and the [selection] (a packed TextRange). */
class PackedTextFieldValue(@JvmField val text: AnnotatedString, @JvmField val selection: Long) {
    override fun equals(other: Any?) = other is PackedTextFieldValue && other.text == text && other.selection == selection

    override fun hashCode() = text.hashCode() * 31 + selection.hashCode()
}
