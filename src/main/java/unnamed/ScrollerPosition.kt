package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Rect

/** How far a text field's content is scrolled ([offset], px) so that its cursor stays visible. */
class ScrollerPosition {
    @JvmField
    val offset = mutableFloatStateOf(0f)

    private var previousCursorRect = Rect.Zero

    /**
     * Scrolls just enough to show [cursorRect] in a container of [containerSize] px holding
     * [textFieldSize] px of content, and keeps the offset within the content.
     */
    fun update(orientation: Orientation, cursorRect: Rect, containerSize: Int, textFieldSize: Int) {
        val maximum = (textFieldSize - containerSize).toFloat()
        if (cursorRect.left != previousCursorRect.left || cursorRect.top != previousCursorRect.top) {
            val vertical = orientation == Orientation.Vertical
            val start = if (vertical) cursorRect.top else cursorRect.left
            val end = if (vertical) cursorRect.bottom else cursorRect.right
            val visibleStart = offset.floatValue
            val visibleEnd = visibleStart + containerSize
            offset.floatValue += when {
                end > visibleEnd -> end - visibleEnd
                start < visibleStart && end - start <= containerSize -> start - visibleStart
                else -> 0f
            }
            previousCursorRect = cursorRect
        }
        offset.floatValue = offset.floatValue.coerceIn(0f, maximum.coerceAtLeast(0f))
    }
}
