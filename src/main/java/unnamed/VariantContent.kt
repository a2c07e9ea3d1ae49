package unnamed

import androidx.compose.runtime.Composable

/** An object drawing one of its variants with an extra value (DispatchLambda kinds 5, 6 and 7 run it). */
interface VariantContent {
    @Composable
    fun apply(variant: Int, extra: Any?)
}
