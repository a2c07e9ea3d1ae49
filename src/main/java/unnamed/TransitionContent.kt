package unnamed

import androidx.compose.runtime.Composable

/** An object drawing one of its variants with an extra value (DispatchLambda kind 5 replays it). */
interface TransitionContent {
    @Composable
    fun apply(variant: Int, extra: Any?)
}
