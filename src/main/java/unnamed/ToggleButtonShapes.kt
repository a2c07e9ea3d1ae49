package unnamed

import androidx.compose.ui.graphics.Shape

/** A toggle button's shapes: at rest, pressed and checked. */
class ToggleButtonShapes(@JvmField val shape: Shape, @JvmField val pressedShape: Shape, @JvmField val checkedShape: Shape)
