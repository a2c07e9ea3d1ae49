package unnamed

import kotlinx.coroutines.flow.StateFlow

/** kotlinx.coroutines' read-only view of a MutableStateFlow (asStateFlow); source is the flow it shows. */
class ReadonlyStateFlow(@JvmField val source: StateFlowImpl) : StateFlow<Any?> by source.flow
