package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** A State of a Color (an animated colour) under its R8 name; getValue gives the boxed colour. */
class gz4(private val state: State<Color>) {
    fun getValue(): fc0 = fc0(state.value.value.toLong())
}
