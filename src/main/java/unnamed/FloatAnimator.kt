package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A suspending action on a float, such as settling a drag with its velocity. */
interface FloatAnimator {
    suspend fun apply(value: Float)

    /**
     * [apply] for callers that pass their continuation themselves: Unit, or COROUTINE_SUSPENDED and
     * [continuation] is resumed when it is done.
     */
    fun applyValue(value: Float, continuation: Continuation<Any?>): Any? =
        (suspend { apply(value) }).startCoroutineUninterceptedOrReturn(continuation)
}
