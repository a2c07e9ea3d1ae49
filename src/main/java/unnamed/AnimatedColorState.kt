package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** A State of a Color (an animated colour) for Java callers; getValue gives the packed colour. */
class AnimatedColorState(private val state: State<Color>) {
    fun getValue(): PackedColor = PackedColor(state.value.value.toLong())
}
