package unnamed

/** kotlinx.coroutines' MutableStateFlow(value) factory. */
object g23 {
    @JvmStatic
    fun i(value: Any?): jz4 = jz4(value)
}
