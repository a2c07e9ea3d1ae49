package unnamed

/**
 * Compose's TextFieldState as its saver uses it (the real constructor is internal): the [text],
 * the [selection] packed as start (high 32 bits) and end (low 32 bits), and the [undoState].
 */
class SavedTextFieldState(text: String, range: Long, @JvmField val undoState: TextUndoManager) {
    @JvmField
    val text: CharSequence = text

    @JvmField
    val selection: Long = range

    /** The current value (text and selection). */
    fun value(): SavedTextFieldState = this
}
