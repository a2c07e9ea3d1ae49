package unnamed

/** Snapshot state for Java callers. */
object Utils {
    /** A new snapshot MutableState holding [value]. */
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableValue = StateFactory.mutableStateOf(value)
}
