package unnamed

import androidx.compose.runtime.MutableFloatState

/** Shows a download's progress (0 to 1) in [progress]. Kind 25 is the update download's. */
class ProgressLambda(private val progress: MutableFloatState, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Float) -> Unit {
    override fun invoke(fraction: Float) {
        progress.floatValue = fraction
    }
}
