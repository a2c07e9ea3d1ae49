package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration

/** kotlinx.coroutines' delay called with an explicit continuation (as compiled code calls it). */
object Units {
    /** Waits [duration]: returns Unit at once for a zero wait, else the suspended marker. */
    @JvmStatic
    fun delay(duration: Duration, continuation: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.delay(duration) }.startCoroutineUninterceptedOrReturn(continuation)
}
