package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Settings work launched in the view model's scope (MediaActionTask): kind 1 the compression
 * dialog's confirm (compresses the image cache away: clears it), kind 7 opens ([flag] true) or
 * closes the changelog dialog.
 */
class RecorderPauseBlock private constructor(
    private val controller: RecorderController,
    private val flag: Boolean,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    constructor(controller: RecorderController, completion: Continuation<*>?, kind: Byte) : this(controller, false, kind)

    constructor(controller: RecorderController, flag: Boolean, completion: Continuation<*>?, kind: Byte) : this(controller, flag, kind)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend {
            if (kind.toInt() == 7) {
                controller.changelog = flag
            } else {
                controller.clearImageCache()
            }
        }).startCoroutineUninterceptedOrReturn(completion)
}
