package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/**
 * A tooltip's position: the anchor's bounds in the window (a Rect) once both the anchor and the
 * popup are laid out, else null.
 */
class BoundsLambda(private val anchor: MutableValue, private val popup: MutableValue, @JvmField val tag: Byte) : () -> Any? {
    override fun invoke(): Any? {
        val anchorBounds = anchor.value as LayoutCoordinates? ?: return null
        popup.value as LayoutCoordinates? ?: return null
        return if (anchorBounds.isAttached) anchorBounds.boundsInWindow() else null
    }
}
