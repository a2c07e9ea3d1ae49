package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** animation-core's Animatable of a one-dimensional value. */
typealias ValueAnimation<T> = Animatable<T, AnimationVector1D>
