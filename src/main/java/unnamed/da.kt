package unnamed

import androidx.compose.ui.graphics.Canvas

/** compose-ui-graphics' Canvas as BorderCache holds it: hands everything on to [canvas]. */
class da(val canvas: Canvas) : Canvas by canvas
