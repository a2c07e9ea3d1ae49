package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * kotlinx's withContext for the merged lambda classes that pass their continuation themselves:
 * the block's result, or COROUTINE_SUSPENDED and [completion] is resumed with it.
 */
object ContextSwitch {
    @JvmStatic
    fun runWith(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?, completion: Continuation<Any?>): Any? =
        (suspend { withContext(context, block) }).startCoroutineUninterceptedOrReturn(completion)
}
