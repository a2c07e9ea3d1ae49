package unnamed

import androidx.work.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class UnfinishedWorkRetry(i: Int, vl: Continuation<Any?>?) : SuspendLambdaCore(i, vl), Function4<Any?, Any?, Any?, Any?, Any?> {
    var resumed: Boolean = false
    var cause: Throwable? = null
    var attempts: Long = 0L

    override fun invoke(flow: Any?, error: Any?, attempt: Any?, continuation: Any?): Any? {
        val checker = UnfinishedWorkRetry(4, continuation as Continuation<Any?>)
        checker.cause = error as Throwable
        checker.attempts = (attempt as Number).toLong()
        return checker.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // After resuming from the delay the flag is already set, so the call returns true instead
        // of logging and waiting again.
        if (resumed) {
            Helpers.throwOnFailure(result)
            return true
        }
        val error: Throwable? = cause
        val attempt: Long = attempts
        Logger.get().error(UnfinishedWorkListener.TAG, "Cannot check for unfinished work", error!!)
        // The wait grows by 30000 ms per attempt up to UnfinishedWorkListener.MAX_DELAY_MS, so attempt 2 waits min(60000,
        // UnfinishedWorkListener.MAX_DELAY_MS).
        val min: Long = Math.min(attempt * 30000L, UnfinishedWorkListener.MAX_DELAY_MS)
        resumed = true
        val delayResult = CoroutineDelay.delay(min, this)
        if (delayResult == COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return true
    }
}
