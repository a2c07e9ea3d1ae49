package unnamed

import kotlinx.coroutines.flow.StateFlow

/** kotlinx.coroutines' read-only view of a MutableStateFlow (asStateFlow); l is the flow it shows. */
class i64(@JvmField val l: jz4) : StateFlow<Any?> by l.flow
