package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** A kotlinx.coroutines MutableStateFlow as the code calls it (kotlinx's StateFlowImpl, with updateState). */
class StateFlowImpl(initial: Any?) {
    @JvmField
    val flow: MutableStateFlow<Any?> = MutableStateFlow(initial)

    var value: Any?
        get() = flow.value
        set(newValue) {
            flow.value = newValue
        }

    /** compareAndSet: sets [update] only while the value is still [expect]. */
    fun compareAndSet(expect: Any?, update: Any?): Boolean = flow.compareAndSet(expect, update)

    /** updateState: with a null [expected] it sets [update]; otherwise it is compareAndSet. */
    fun updateState(expected: Any?, update: Any?): Boolean {
        if (expected != null) return flow.compareAndSet(expected, update)
        flow.value = update
        return true
    }

    /**
     * collect called with an explicit continuation (as compiled lambdas call it): never returns
     * normally, so it gives the suspended marker, and [continuation] is resumed only with a failure.
     */
    fun collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
}
