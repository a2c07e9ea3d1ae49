package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException

/** Compose foundation's MutatorMutex.Mutator: a running mutation's priority and job. */
class Mutator(@JvmField val priority: MutatePriority, @JvmField val job: Job) {
    /** A mutation may interrupt [other] when its priority is at least as high. */
    fun canInterrupt(other: Mutator): Boolean = priority >= other.priority

    fun cancel() = job.cancel(CancellationException("Mutation interrupted"))
}
