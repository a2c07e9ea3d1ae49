package unnamed

/**
 * Compose's TextFieldState as its saver uses it (the real constructor is internal): the text [n],
 * the selection [o] packed as start (high 32 bits) and end (low 32 bits), and the undo state [a].
 */
class eb5(text: String, range: Long, @JvmField val a: if3) {
    @JvmField
    val n: CharSequence = text

    @JvmField
    val o: Long = range

    /** The current value (text and selection). */
    fun c(): eb5 = this
}
