package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs
import kotlin.math.sign

/**
 * compose-foundation's TargetApproachAnimation (internal there): the approach of a snapping fling
 * that runs [spec] toward the offset, in the direction of the velocity.
 */
class DecayApproach(private val spec: AnimationSpec<Float>) : ApproachAnimation {
    override suspend fun runAnimation(scope: ScrollScope, offset: Float, velocity: Float, listener: (Float) -> Unit): AnimationOutcome =
        animateWithTarget(scope, abs(offset) * sign(velocity), offset, AnimationState(0f, velocity), listener)

    /**
     * Runs [spec] from [state] to [target] and scrolls [scope] by each step, never past
     * [cancelOffset]. Each consumed delta goes to [listener]. It stops early when the scroll
     * consumes noticeably less than asked (an edge). Returns the offset still to go.
     */
    suspend fun animateWithTarget(
        scope: ScrollScope,
        target: Float,
        cancelOffset: Float,
        state: AnimationState<Float, AnimationVector1D>,
        listener: (Float) -> Unit
    ): AnimationOutcome {
        var consumedUpToNow = 0f
        val initialVelocity = state.velocity
        state.animateTo(target, spec, sequentialAnimation = state.velocity != 0f) {
            val realValue = value.coerceToTarget(cancelOffset)
            val delta = realValue - consumedUpToNow
            val consumed = scope.scrollBy(delta)
            listener(consumed)
            if (abs(delta - consumed) > 0.5f || realValue != value) cancelAnimation()
            consumedUpToNow += consumed
        }
        return AnimationOutcome(cancelOffset - consumedUpToNow, state.copy(velocity = state.velocity.coerceToTarget(initialVelocity)))
    }

    private fun Float.coerceToTarget(target: Float): Float = when {
        target == 0f -> 0f
        target > 0f -> coerceAtMost(target)
        else -> coerceAtLeast(target)
    }
}
