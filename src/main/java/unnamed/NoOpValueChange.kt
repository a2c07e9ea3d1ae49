package unnamed

/** The read-only dropdown field's onValueChange: does nothing. */
class NoOpValueChange(private val tag: Byte) : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
