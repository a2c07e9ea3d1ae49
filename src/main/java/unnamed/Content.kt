package unnamed

import androidx.compose.runtime.Composable

/** A content drawn with an extra value (DispatchLambda's default kind replays it). */
fun interface Content {
    @Composable
    fun invoke(extra: Any?)
}
