/*
 * A suspending lambda that ignores its scope and completion and runs the flag's collect with kind
 * as an Int.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs part [kind] of a MutableFlag's collection. */
@Suppress("UNUSED_PARAMETER")
class FlagCollector(private val flag: MutableFlag, completion: Continuation<*>?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flag.collect(kind.toInt())
}
