/*
 * Turns waiting on a CompletableDeferred into a suspend block over a CoroutineScope that returns
 * the deferred's value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/** Waits for [deferred]'s value (ContinuationRunner body 19 runs it blocking). */
@Suppress("UNUSED_PARAMETER")
class Delay(
    private val deferred: CompletableDeferred<Any?>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    /**
     * await suspends until completion and rethrows a failure.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = deferred.await()
}
