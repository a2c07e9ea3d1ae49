package unnamed

/** compose-runtime's state factories. */
object StateFactory {
    /** A snapshot MutableState holding [value]. */
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableValue = MutableValue(androidx.compose.runtime.mutableStateOf(value))
}
