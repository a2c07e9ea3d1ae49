package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Settings work launched in the view model's scope (SettingsDialogAction): kind 1 the compression
 * dialog's confirm (compresses the image cache away: clears it), kind 7 opens ([flag] true) or
 * closes the changelog dialog.
 */
class CompressionOrChangelogBlock private constructor(
    private val controller: SettingsViewModel,
    private val flag: Boolean,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    constructor(controller: SettingsViewModel, completion: Continuation<*>?, kind: Byte) : this(controller, false, kind)

    constructor(controller: SettingsViewModel, flag: Boolean, completion: Continuation<*>?, kind: Byte) : this(controller, flag, kind)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend {
            if (kind.toInt() == 7) {
                controller.changelog = flag
            } else {
                controller.clearImageCache()
            }
        }).startCoroutineUninterceptedOrReturn(completion)
}
