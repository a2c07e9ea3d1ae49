package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** The per-frame block of a layer's animation: the layer shows the animation's current value. */
class LayerAnimationBlock(private val layer: AnimatedLayer, @Suppress("unused") private val kind: Int) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animation: Animatable<Float, AnimationVector1D>) {
        layer.level = animation.value
    }
}
