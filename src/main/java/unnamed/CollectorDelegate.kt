package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector CollectorWrapper puts in front of [downstream]: each value goes through [mapper],
 * then, when [enabled], through [transform], and the result is emitted downstream.
 */
class CollectorDelegate(
    private val downstream: FlowCollector<Any?>,
    private val mapper: Mapper,
    private val enabled: Boolean,
    private val transform: (Any?) -> Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val mapped = mapper(value)
        downstream.emit(if (enabled) transform(mapped) else mapped)
    }
}
