package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Coroutine builders (kotlinx-coroutines). */
object a92 {
    /** withContext. */
    @JvmStatic
    suspend fun <T> W(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)
}
