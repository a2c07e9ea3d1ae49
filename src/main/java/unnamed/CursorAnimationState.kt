package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.coroutines.delay

/** A text cursor's blink state: [alpha] is 1 while shown; it blinks every 500 ms when [animate] is set. */
class CursorAnimationState(private val animate: Boolean) {
    private val alphaState = mutableFloatStateOf(0f)

    val alpha: Float get() = alphaState.floatValue

    /** Shows the cursor, then blinks it until cancelled. */
    suspend fun snapToVisibleAndAnimate() {
        alphaState.floatValue = 1f
        if (!animate) return
        while (true) {
            delay(500)
            alphaState.floatValue = 0f
            delay(500)
            alphaState.floatValue = 1f
        }
    }
}
