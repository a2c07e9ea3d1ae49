/*
 * Suspending helpers for float animation and vertical scrolling. Both animation helpers choose the
 * increase or decrease spec by comparing the current value with the target; the layer variant also
 * cancels its job and clears its request once it animates to zero. Scrolling sends an Offset
 * carrying only y through the node's ScrollByOffset semantics action and returns the consumed y.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties

internal suspend fun floatThresholdAnimate(animation: Animatable<Float, AnimationVector1D>, target: Float) {
    val spec = if (animation.value < target) AnimationSpecs.increase else AnimationSpecs.decrease
    animation.animateTo(target, spec)
}

internal suspend fun ScrollTarget.scrollVerticallyBy(amount: Float): Float {
    val scrollBy = node.config.entries.get(SemanticsActions.ScrollByOffset) as (suspend (Offset) -> Offset)?
        ?: throw Errors.create("Required value was null.")
    node.config.require(SemanticsProperties.VerticalScrollAxisRange)
    // Only the low 32 bits (y) are set; x stays zero
    val packed = amount.toRawBits().toLong() and 0xffffffffL
    val consumed = scrollBy(Offset(packed))
    // Keeps only the low 32 bits of the returned packed Offset, the consumed y, and turns them
    // back into a Float.
    return Float.fromBits((consumed.packedValue and 0xffffffffL).toInt())
}

internal suspend fun floatThresholdLayer(layer: AnimatedLayer, target: Float) {
    // A layer without an animation is left as it is.
    val animation = layer.animation ?: return
    val spec = if (animation.value < target) AnimationSpecs.increase else AnimationSpecs.decrease
    animation.animateTo(target, spec, block = LayerAnimationBlock(layer, 1))
    if (target == 0f) {
        layer.job?.cancel(null)
        layer.job = null
        layer.activeRequest = null
    }
}
