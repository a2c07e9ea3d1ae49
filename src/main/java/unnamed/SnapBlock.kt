package unnamed

import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.copy
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope

/**
 * The body of compose-foundation's SnapFlingBehavior fling (internal there), run by
 * AnimationController in its motion-duration context: approach the snap position found by the
 * controller's layout info with the decay or the target approach, then snap with the controller's
 * spec. The remaining distance goes to [callback] after each step. Returns an AnimationOutcome.
 */
class SnapBlock(
    private val controller: AnimationController,
    private val velocity: Float,
    private val callback: ValueCallback,
    private val scope: ScrollScope,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        val layoutInfo = controller.snapLayoutInfoProvider
        val decayOffset = AnimationDefaults.spec.calculateTargetValue(0f, velocity)
        var remaining = abs(layoutInfo.calculateApproachOffset(velocity, decayOffset)) * sign(velocity)
        callback(remaining)
        val approached = controller.animateDecay(scope, remaining, velocity) { delta ->
            remaining -= delta
            callback(remaining)
        }
        remaining = layoutInfo.calculateSnapOffset(approached.velocity)
        return DecayApproach(controller.snapAnimationSpec).animateWithTarget(scope, remaining, remaining, approached.copy(value = 0f)) { delta ->
            remaining -= delta
            callback(remaining)
        }
    }
}
