/*
 * Wraps a PlaylistSource as a suspend block for a coroutine scope. Invoking it awaits the source's
 * load, which adds to the items list given at construction.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads a PlaylistSource into [items] (ContinuationRunner body 6, kind 16). */
@Suppress("UNUSED_PARAMETER")
class PlaylistSourceTask(
    private val source: PlaylistSource,
    @JvmField val items: MutableList<Any?>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = source.load(items)
}
