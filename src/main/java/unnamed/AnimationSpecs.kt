package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

/** The specs of a level that animates up or down. */
object AnimationSpecs {
    /** Toward a higher level. */
    val increase: AnimationSpec<Float> = tween(durationMillis = 150, easing = LinearEasing)

    /** Toward a lower level. */
    val decrease: AnimationSpec<Float> = tween(durationMillis = 75, easing = LinearEasing)
}
