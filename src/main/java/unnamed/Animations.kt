package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs

/** Scroll animations for snapping. */
object Animations {
    /**
     * Runs [spec] from [state] and scrolls [scope] by each step, never past [offset]. Each consumed
     * delta goes to [listener]. It stops at [offset], at the decay's end, or when the scroll
     * consumes noticeably less than asked (an edge). Returns the offset still to go.
     */
    suspend fun animate(
        scope: ScrollScope,
        offset: Float,
        state: AnimationState<Float, AnimationVector1D>,
        spec: DecayAnimationSpec<Float>,
        listener: (Float) -> Unit
    ): AnimationOutcome {
        var previous = 0f
        state.animateDecay(spec, sequentialAnimation = state.velocity != 0f) {
            val reached = abs(value) >= abs(offset)
            val next = if (reached) offset else value
            val delta = next - previous
            val consumed = scope.scrollBy(delta)
            listener(consumed)
            previous = next
            if (reached || abs(delta - consumed) > 0.5f) {
                cancelAnimation()
            }
        }
        return AnimationOutcome(offset - previous, state)
    }
}
