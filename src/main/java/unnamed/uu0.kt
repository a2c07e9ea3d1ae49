package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Coroutine dispatchers. */
object uu0 {
    /** Dispatchers.IO. */
    @JvmField
    val n: CoroutineDispatcher = Dispatchers.IO
}
