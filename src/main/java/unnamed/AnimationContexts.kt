package unnamed

import androidx.compose.ui.MotionDurationScale

/** Coroutine contexts for scroll animations. */
object AnimationContexts {
    /** compose-foundation's DefaultScrollMotionDurationScale: scroll animations run at normal speed. */
    val DEFAULT: MotionDurationScale = object : MotionDurationScale {
        override val scaleFactor: Float get() = 1f
    }
}
