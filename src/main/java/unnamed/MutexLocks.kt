package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

/** kotlinx's Mutex.lock with the caller's continuation: Unit, or COROUTINE_SUSPENDED until it is locked. */
object MutexLocks {
    @JvmStatic
    fun lock(mutex: Mutex, completion: Continuation<Any?>): Any? =
        (suspend { mutex.lock() }).startCoroutineUninterceptedOrReturn(completion)
}
