package unnamed

/** Kotlin text helpers. */
object b15 {
    /** isBlank. */
    @JvmStatic
    fun w0(text: CharSequence): Boolean = text.isBlank()
}
