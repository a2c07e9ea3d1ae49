/*
 * Adapts a stored block to a suspend function of a CoroutineScope whose outcome goes to a
 * CompletableDeferred.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith

/** Runs [block] and completes [deferred] with its outcome, value or failure (ContinuationRunner body 19). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class Launcher(
    private val deferred: CompletableDeferred<Any?>,
    private val block: Function2<*, *, *>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching catches every Throwable, so the deferred completes exceptionally instead of
        // the exception escaping invoke.
        deferred.completeWith(runCatching { (block as suspend CoroutineScope.() -> Any?).invoke(scope) })
    }
}
