package unnamed

import androidx.compose.runtime.Composable

/** An object drawing one of its variants with an extra value (DispatchLambda kind 7 replays it). */
interface Scroller {
    @Composable
    fun apply(variant: Int, extra: Any?)
}
