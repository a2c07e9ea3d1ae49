package unnamed

import androidx.compose.ui.text.AnnotatedString

/** An AnnotatedString under its R8 name. */
class xi(@JvmField val text: AnnotatedString) {
    override fun equals(other: Any?) = other is xi && other.text == text

    override fun hashCode() = text.hashCode()
}
