package unnamed

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.exponentialDecay

/** Shared animation specs. */
object AnimationDefaults {
    /** The decay of a snapping fling's approach. */
    @JvmField
    val spec: DecayAnimationSpec<Float> = exponentialDecay()

    /** How the tooltip's floats animate (the Float vector converter). */
    @JvmField
    val easing: Easing = Easing(Float.VectorConverter)
}
