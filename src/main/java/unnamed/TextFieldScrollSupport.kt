package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.dp

/** The cursor's rectangle in a scrolling text field. */
object TextFieldScrollSupport {
    /**
     * The cursor at [cursorOffset] (of the original text) as a 2 dp wide rectangle, mirrored in a
     * [textFieldWidth] px field when [rtl]; Rect.Zero's place before the text is laid out.
     */
    @JvmStatic
    fun cursorRectInScroller(
        scope: PlacementScope, cursorOffset: Int, transformedText: TransformedText,
        textLayoutResult: TextLayoutResult?, rtl: Boolean, textFieldWidth: Int,
    ): Rect {
        val cursorRect = textLayoutResult?.getCursorRect(transformedText.offsetMapping.originalToTransformed(cursorOffset)) ?: Rect.Zero
        val thickness = with(scope.scope) { 2.dp.roundToPx() }
        val left = if (rtl) textFieldWidth - cursorRect.left - thickness else cursorRect.left
        val right = if (rtl) textFieldWidth - cursorRect.left else cursorRect.left + thickness
        return cursorRect.copy(left = left, right = right)
    }
}
