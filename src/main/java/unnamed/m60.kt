package unnamed

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/** compose-ui-graphics' CanvasDrawScope as BorderCache holds it: hands everything on to [scope]. */
class m60(val scope: CanvasDrawScope = CanvasDrawScope()) : DrawScope by scope
