package unnamed

import androidx.compose.runtime.Composable

/** An object drawing one of its variants with an extra value (DispatchLambda kind 6 runs it). */
interface Animation {
    @Composable
    fun apply(variant: Int, extra: Any?)
}
