package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import kotlinx.coroutines.withContext

class AnimationController(
    val snapLayoutInfoProvider: SnapLayoutInfoProvider,
    val snapAnimationSpec: AnimationSpec<Float>
) : FlingHandler {

    val animationContext = AnimationContexts.DEFAULT

    /**
     * The snapAnimationSpec is compared by equality but snapLayoutInfoProvider by identity. hashCode mixes the same
     * fields plus the shared decay spec, which is the same for every instance, so equal
     * controllers hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is AnimationController && other.snapAnimationSpec == snapAnimationSpec && other.snapLayoutInfoProvider === snapLayoutInfoProvider

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + snapAnimationSpec.hashCode()
        result = 31 * result + AnimationDefaults.spec.hashCode()
        result = 31 * result + snapLayoutInfoProvider.hashCode()
        return result
    }

    override suspend fun fling(scope: ScrollScope, velocity: Float): Float =
        animateValue(scope, velocity, Callbacks.NO_OP)

    suspend fun animateInternal(
        scope: ScrollScope,
        targetValue: Float,
        callback: ValueCallback
    ): AnimationOutcome {
        val outcome = withContext(
            animationContext,
            SnapBlock(this, targetValue, callback, scope, null)
        ) as AnimationOutcome
        // The callback always receives a final 0 once the block run in animationContext has
        // returned.
        callback.invoke(0.0f)
        return outcome
    }

    suspend fun animateValue(
        scope: ScrollScope,
        targetValue: Float,
        callback: ValueCallback
    ): Float {
        val outcome = animateInternal(scope, targetValue, callback)
        val remaining = outcome.remainingOffset.toFloat()
        val endState = outcome.state
        // Returns 0 when no offset remains; otherwise returns the end state's velocity.
        return if (remaining != 0.0f) endState.velocity else 0.0f
    }

    suspend fun animateDecay(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onOffset: OffsetCallback
    ): AnimationState<Float, AnimationVector1D> {
        // A zero offset or zero velocity leaves nothing to animate, so a state holding both values
        // is returned directly.
        if (Math.abs(offset) == 0.0f || Math.abs(velocity) == 0.0f) {
            return AnimationState(offset, velocity)
        }
        // Pick the approach by how far the decay alone would travel.
        val approach =
            if (Math.abs(AnimationDefaults.spec.calculateTargetValue(0.0f, velocity)) >= Math.abs(offset)) {
                // Decay alone covers at least the offset (for example a projected 150 against an
                // offset of 100), so the preset approach is used.
                SubtitleDecoderFactory(24.toByte())
            } else {
                // Decay would stop short of the offset, so the spec-driven approach is used.
                DecayApproach(snapAnimationSpec)
            }
        return (approach.runAnimation(scope, offset, velocity, onOffset) as AnimationOutcome).state
    }
}
