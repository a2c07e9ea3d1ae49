package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.exponentialDecay

/** Shared animation specs. */
object AnimationDefaults {
    /** The decay of a snapping fling's approach. */
    @JvmField
    val spec: DecayAnimationSpec<Float> = exponentialDecay()

    /** How the tooltip's floats are carried: the Float vector converter. */
    @JvmField
    val floatConverter: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}
