package unnamed

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

/**
 * The measure inputs of a text field's layout (Compose keeps them internal): [start] is the
 * density value, [end] the font scale, [index] the layout direction, [content] the font family
 * resolver and [position] the constraints.
 */
class CueStyle(
    val start: Float,
    val end: Float,
    val index: LayoutDirection,
    val content: FontFamily.Resolver,
    val position: Constraints,
)
