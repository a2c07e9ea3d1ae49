package unnamed

import androidx.compose.ui.graphics.Shape

/** A toggle button's shapes: at rest, pressed and checked. */
class Metrics(@JvmField val shape: Shape, @JvmField val pressedShape: Shape, @JvmField val checkedShape: Shape)
