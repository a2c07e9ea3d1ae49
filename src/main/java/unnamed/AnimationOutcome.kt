package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** The end of an approach animation: the offset not yet scrolled and the animation state it stopped in. */
class AnimationOutcome(
    val remainingOffset: Float,
    val state: AnimationState<Float, AnimationVector1D>
)
