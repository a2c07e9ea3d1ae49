package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter

/** How an animated float is carried (the Float vector converter); see AnimationDefaults.easing. */
class Easing(@JvmField val converter: TwoWayConverter<Float, AnimationVector1D>)
