package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

/** Work that runs one job at a time: a new run cancels the one in [currentJob] before it starts. */
abstract class JobHolder {
    @JvmField
    val currentJob = AtomicReference<Job?>(null)

    abstract suspend fun run()
}
