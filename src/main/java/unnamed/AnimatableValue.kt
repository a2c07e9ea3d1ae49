package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** animation-core's Animatable of a float, as the merged lambda classes hold it: hands on to [animatable]. */
class AnimatableValue(val animatable: Animatable<Float, AnimationVector1D>) {
    companion object {
        /**
         * Animatable.animateTo for callers that pass their continuation themselves: animates [host]
         * to [target] with [spec] (a spring when null), from [velocity] (the current velocity when
         * null), calling [block] each frame. Returns the AnimationResult, or COROUTINE_SUSPENDED and
         * [continuation] is resumed with it. [mask] names the defaulted parameters.
         */
        @Suppress("UNUSED_PARAMETER")
        fun animateTo(
            host: AnimatableValue,
            target: Float,
            spec: AnimationSpec<Float>?,
            velocity: Float?,
            block: (Animatable<Float, AnimationVector1D>.() -> Unit)?,
            continuation: Continuation<Any?>,
            mask: Int
        ): Any? {
            val animatable = host.animatable
            return (suspend {
                animatable.animateTo(target, spec ?: spring(), velocity ?: animatable.velocity, block ?: {})
            }).startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
