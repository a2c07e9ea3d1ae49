package unnamed

import androidx.compose.runtime.mutableFloatStateOf

/** A percent slider's state (0 to 100): [value] holds the value. */
class PercentSliderState(initial: Float) {
    @JvmField
    val value = mutableFloatStateOf(initial)
}
