package unnamed

import androidx.compose.runtime.mutableFloatStateOf

/** A mutable float state under its R8 name: [h] reads it, [i] writes it. */
class vo3(initial: Float) {
    private val state = mutableFloatStateOf(initial)

    fun h(): Float = state.floatValue

    fun i(value: Float) {
        state.floatValue = value
    }
}
