package unnamed

/** kotlin.text checks for Java callers. */
object StringChecks {
    @JvmStatic
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()
}
