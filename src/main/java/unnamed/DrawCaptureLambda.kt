package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * The cursor's draw block (tag 5): draws the content, then the cursor line at the selection
 * (through [mapping]) in [brush]'s colour at the blink alpha, once the text has been laid out.
 */
class DrawCaptureLambda(
    private val animation: ko0,
    private val mapping: qj3,
    private val value: ib5,
    private val state: lj2,
    private val brush: jw4,
    private val tag: Byte,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val scope = value as ContentDrawScope
        scope.drawContent()
        val alpha = animation.alpha
        val layout = state.layoutResult
        if (alpha != 0f && layout != null) {
            val offset = mapping.originalToTransformed(lc5(this.value.b).start)
                .coerceIn(0, layout.layoutInput.text.length)
            val rect = layout.getCursorRect(offset)
            val width = 2f * scope.density
            val x = (rect.left + width / 2).coerceAtMost(scope.size.width - width / 2)
            scope.drawLine(SolidColor(Color(brush.a.toULong())), Offset(x, rect.top), Offset(x, rect.bottom), width, alpha = alpha)
        }
        return Unit
    }
}
