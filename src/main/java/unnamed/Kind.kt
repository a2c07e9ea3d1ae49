package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** Shared easings. */
object Kind {
    /** animation-core's LinearEasing. */
    val defaultEasing: Easing = LinearEasing
}
