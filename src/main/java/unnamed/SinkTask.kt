/*
 * Adapts a Sink into a suspending block over a CoroutineScope; the completion argument is dropped.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs a Sink (kind 1). */
@Suppress("UNUSED_PARAMETER")
class SinkTask(private val sink: Sink, completion: Continuation<*>?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sink.drain()
}
