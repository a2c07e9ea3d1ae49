package unnamed

import androidx.compose.animation.core.TransitionState

/**
 * A shown/hidden animation Transition as the tooltip code reads it, with the [transitionState] it
 * runs on; [isIdle] is false while the transition is being seeked.
 */
data class Transition(
    val transition: androidx.compose.animation.core.Transition<Boolean>,
    @JvmField val transitionState: TransitionState<Boolean>,
) {
    fun isIdle(): Boolean = !transition.isSeeking
}
