package unnamed

import kotlin.coroutines.Continuation

/**
 * Kotlin's SuspendLambda under the name that MediaBrowseCoroutine and ContinuationRunner extend:
 * the same small base as CoroutineLambda (create, invokeSuspend, the lambda is its own
 * continuation).
 */
abstract class SuspendLambdaBase(arity: Int, completion: Continuation<Any?>?) : CoroutineLambda(arity, completion)
