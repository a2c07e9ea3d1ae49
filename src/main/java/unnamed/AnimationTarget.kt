package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** What runRepeatingAnimation moves: one animated value per item, in item order. */
class AnimationTarget(val values: List<Animatable<Float, AnimationVector1D>>)
