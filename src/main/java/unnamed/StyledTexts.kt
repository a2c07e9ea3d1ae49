package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * material3 Text for Java callers, in their argument order: text, colour (packed Color value),
 * font weight, alignment and style are used; the other slots hold placeholders for defaults.
 */
object StyledTexts {
    @JvmStatic
    @Composable
    fun text(
        text: String,
        modifier: Modifier? = null,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontFamily: Any?,
        letterSpacing: Long,
        textAlign: TextAlignment?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle,
    ) {
        Text(
            text,
            modifier ?: Modifier,
            color = Color(color.toULong()),
            fontWeight = fontWeight,
            textAlign = textAlign?.align ?: TextAlign.Unspecified,
            style = style,
        )
    }
}
