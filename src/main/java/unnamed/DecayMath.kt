package unnamed

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue

/** animation-core's decay helpers. */
object DecayMath {
    /** Where a decay from [initialValue] at [initialVelocity] comes to rest (calculateTargetValue). */
    fun targetValue(spec: DecayAnimationSpec<Float>, initialValue: Float, initialVelocity: Float): Float =
        spec.calculateTargetValue(initialValue, initialVelocity)
}
