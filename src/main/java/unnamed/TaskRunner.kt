/*
 * Wraps one part of a DownloadTask as a suspend function of a coroutine scope, so a coroutine
 * builder can run it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs part [kind] of a DownloadTask. */
@Suppress("UNUSED_PARAMETER")
class TaskRunner(private val task: DownloadTask, completion: Continuation<*>?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope goes unused, and kind widens to Int, so byte 3 runs task.run(3).
     */
    override suspend fun invoke(scope: CoroutineScope) = task.run(kind.toInt())
}
