package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** kotlinx.coroutines' Flow operators as the merged lambda classes call them. */
object Flows {
    /**
     * Flow.first called with an explicit continuation: returns the first value, or the suspended
     * marker and later resumes [continuation] with it.
     */
    @JvmStatic
    fun first(flow: Flow<*>, continuation: Continuation<Any?>): Any? =
        suspend { flow.first() }.startCoroutineUninterceptedOrReturn(continuation)
}
