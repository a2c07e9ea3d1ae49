package unnamed

import androidx.compose.foundation.gestures.ScrollScope

/** compose-foundation's snapping approach animation (internal there): scrolls toward [offset] starting at [velocity]. */
interface ApproachAnimation {
    /** Scrolls [scope], reporting each consumed delta to [listener]; returns what remains of [offset]. */
    suspend fun runAnimation(scope: ScrollScope, offset: Float, velocity: Float, listener: (Float) -> Unit): AnimationOutcome
}
