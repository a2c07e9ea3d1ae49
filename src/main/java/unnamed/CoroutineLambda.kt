package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Kotlin's SuspendLambda (internal to the standard library, so a Kotlin class cannot extend it) in
 * small, for the merged lambda classes written in Kotlin. The lambda is its own continuation: a
 * suspending call it makes with `this` resumes it, which runs invokeSuspend again with the result
 * (a value, or the raw failure that Results.throwIfFailure throws) and hands invokeSuspend's
 * outcome, or what it threw, to the completion unless it suspended again.
 */
abstract class CoroutineLambda(
    @JvmField val arity: Int,
    private val completion: Continuation<Any?>?,
) : Continuation<Any?> {

    override val context: CoroutineContext
        get() = completion!!.context

    /**
     * A fresh copy of the lambda that reports to [completion]; [value] is the receiver. Lambdas of
     * more than one parameter make their copy in invoke instead, as in the standard library.
     */
    open fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(result.fold({ it }, { Results.failure(it) }))
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
