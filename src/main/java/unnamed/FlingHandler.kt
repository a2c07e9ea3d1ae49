package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope

/** compose-foundation's FlingBehavior with the fling as an ordinary member taking the scroll scope. */
interface FlingHandler : FlingBehavior {
    /** Flings [scope] with [velocity]; returns the velocity left over. */
    suspend fun fling(scope: ScrollScope, velocity: Float): Float

    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = fling(this, initialVelocity)
}
