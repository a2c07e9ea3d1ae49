package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * The cursor's draw block (tag 5): draws the content, then the cursor line at the selection
 * (through [mapping]) in [brush]'s colour at the blink alpha, once the text has been laid out.
 */
class CursorDrawBlock(
    private val animation: CursorAnimationState,
    private val mapping: CursorOffsetMapping,
    private val value: PackedTextFieldValue,
    private val state: LegacyTextFieldState,
    private val brush: SolidColorBrush,
    private val tag: Byte,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val scope = value as ContentDrawScope
        scope.drawContent()
        val alpha = animation.alpha
        val layout = state.layoutResult
        if (alpha != 0f && layout != null) {
            val offset = mapping.originalToTransformed(PackedTextRange(this.value.selection).start)
                .coerceIn(0, layout.layoutInput.text.length)
            val rect = layout.getCursorRect(offset)
            val width = 2f * scope.density
            val x = (rect.left + width / 2).coerceAtMost(scope.size.width - width / 2)
            scope.drawLine(SolidColor(Color(brush.color.toULong())), Offset(x, rect.top), Offset(x, rect.bottom), width, alpha = alpha)
        }
        return Unit
    }
}
