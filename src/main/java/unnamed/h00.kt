package unnamed

/** kotlinx.coroutines' asStateFlow. */
object h00 {
    /** The read-only view of [flow]. */
    @JvmStatic
    fun q(flow: jz4): i64 = i64(flow)
}
