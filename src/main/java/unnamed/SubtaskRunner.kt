package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * Merged launched bodies: kind 0 downloads the picked song (DownloadViewModel, id); kind 4 waits
 * out the cancelled previous job, then runs the holder's work (Job?, JobHolder).
 */
@Suppress("UNUSED_PARAMETER")
class SubtaskRunner(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 0) {
            (first as DownloadViewModel).download(second as String)
        } else {
            (first as Job?)?.cancelAndJoin()
            (second as JobHolder).run()
        }
    }
}
