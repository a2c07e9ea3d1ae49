package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * kotlinx's Flow.first and first { }, for the merged lambda classes that pass their continuation
 * themselves: each returns the value, or COROUTINE_SUSPENDED and resumes [completion] with it.
 */
object FlowOps {
    @JvmStatic
    fun awaitFirst(flow: Flow<*>, completion: Continuation<Any?>): Any? =
        (suspend { flow.first() }).startCoroutineUninterceptedOrReturn(completion)

    @JvmStatic
    fun awaitFirstMatching(flow: Flow<*>, predicate: suspend (Any?) -> Boolean, completion: Continuation<Any?>): Any? =
        (suspend { flow.first { predicate(it) } }).startCoroutineUninterceptedOrReturn(completion)
}
