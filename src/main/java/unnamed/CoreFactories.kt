package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** animation-core factories. */
object CoreFactories {
    /** AnimationState(initialValue, initialVelocity) with the default times; [mask] names the defaulted parameters. */
    @Suppress("UNUSED_PARAMETER")
    fun animationState(initialValue: Float, initialVelocity: Float, mask: Int): AnimationState<Float, AnimationVector1D> =
        AnimationState(initialValue, initialVelocity)
}
