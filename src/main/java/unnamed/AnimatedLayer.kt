package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.Job

/** A layer whose level is animated: the animation, the job running it and the request it serves. */
class AnimatedLayer(
    @JvmField var animation: Animatable<Float, AnimationVector1D>? = null,
    @JvmField var job: Job? = null,
    @JvmField var activeRequest: Any? = null
) {
    /** The level shown, as of the last animation frame. */
    @JvmField var level = 0f
}
