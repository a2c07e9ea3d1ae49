package unnamed

/** kotlinx.coroutines' asStateFlow for Java callers. */
object StateFlows {
    /** The read-only view of [flow]. */
    @JvmStatic
    fun asStateFlow(flow: jz4): i64 = i64(flow)
}
