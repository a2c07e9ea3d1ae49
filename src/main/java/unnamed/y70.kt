package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines.flow.FlowCollector. */
typealias y70 = FlowCollector<Any?>
