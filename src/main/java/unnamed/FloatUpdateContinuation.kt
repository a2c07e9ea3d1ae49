/*
 * Three-argument suspend lambda that forwards a float to host.applyValue, passing itself as the
 * continuation so the host can suspend and later resume it. invoke stores the value in
 * pendingValue on a new instance. invokeSuspend makes the call on first entry; on resume it only
 * rethrows a failure before returning Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FloatUpdateContinuation(
    val host: FloatAnimator,
    completion: Continuation<Any?>?
) : CoroutineLambda(3, completion), (Any?, Any?, Any?) -> Any? {

    var calledOnce = false
    var pendingValue = 0.0f

    /**
     * Every call builds a fresh lambda holding the new value; the first argument scope is not used.
     */
    override fun invoke(scope: Any?, value: Any?, completion: Any?): Any? {
        // The value must be a Number: an Int 3 is stored as 3.0f.
        val newValue = (value as Number).toFloat()
        val lambda = FloatUpdateContinuation(host, completion as Continuation<Any?>)
        lambda.pendingValue = newValue
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val newValue = pendingValue
        val started = calledOnce
        if (started) {
            if (!started) {
                IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwIfFailure(result)
        } else {
            Results.throwIfFailure(result)
            pendingValue = newValue
            calledOnce = true
            val outcome = host.applyValue(newValue, this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
