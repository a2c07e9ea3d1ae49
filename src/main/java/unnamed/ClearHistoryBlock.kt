/*
 * Runs the settings view model's clearHistory as a coroutine body when the launching coroutine
 * calls invoke with its own continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The clear-history dialog's confirm work, launched in the view model's scope (SettingsDialogAction). */
class ClearHistoryBlock(
    private val controller: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * startCoroutineUninterceptedOrReturn runs the block at once on the caller's thread and
     * returns COROUTINE_SUSPENDED if clearHistory suspends, otherwise its result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { controller.clearHistory() }).startCoroutineUninterceptedOrReturn(completion)
}
