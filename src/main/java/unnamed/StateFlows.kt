package unnamed

/** kotlinx.coroutines' MutableStateFlow(value) factory and asStateFlow, for Java callers. */
object StateFlows {
    @JvmStatic
    fun MutableStateFlow(value: Any?): StateFlowImpl = StateFlowImpl(value)

    /** The read-only view of [flow]. */
    @JvmStatic
    fun asStateFlow(flow: StateFlowImpl): ReadonlyStateFlow = ReadonlyStateFlow(flow)
}
