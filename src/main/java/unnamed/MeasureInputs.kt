package unnamed

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

/**
 * The measure inputs of a text field's layout (Compose keeps them internal): the density value,
 * the font scale, the layout direction, the font family resolver and the constraints.
 */
class MeasureInputs(
    val density: Float,
    val fontScale: Float,
    val layoutDirection: LayoutDirection,
    val fontFamilyResolver: FontFamily.Resolver,
    val constraints: Constraints,
)
