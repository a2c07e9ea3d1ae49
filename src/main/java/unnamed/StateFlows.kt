package unnamed

/** kotlinx.coroutines' MutableStateFlow(value) factory. */
object StateFlows {
    @JvmStatic
    fun MutableStateFlow(value: Any?): StateFlowImpl = StateFlowImpl(value)
}
