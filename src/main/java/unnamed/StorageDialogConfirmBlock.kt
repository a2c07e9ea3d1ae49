package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A settings dialog's confirm work, launched in the view model's scope (SettingsDialogAction): kind 0
 * the storage usage dialog (clears the cache), 1 the storage folder dialog (back to the app's folder).
 */
class StorageDialogConfirmBlock(
    private val controller: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend {
            if (kind.toInt() == 0) controller.clearCache() else controller.resetStorageFolder()
        }).startCoroutineUninterceptedOrReturn(completion)
}
