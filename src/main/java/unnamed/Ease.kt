package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween as tweenSpec

/** animation-core's spec builders, with the defaulted parameters named by a mask. */
object Ease {
    /** tween(durationMillis, no delay, easing). */
    @Suppress("UNUSED_PARAMETER")
    fun tween(durationMillis: Int, mask: Int, easing: Easing): TweenSpec<Float> = tweenSpec(durationMillis, 0, easing)

    /** infiniteRepeatable(animation), restarting each time; the start offset is left at its default. */
    @Suppress("UNUSED_PARAMETER")
    fun looping(animation: DurationBasedAnimationSpec<Float>, startOffset: Long, mask: Int): AnimationSpec<Float> =
        infiniteRepeatable(animation)
}
