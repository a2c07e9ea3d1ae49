package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/**
 * material3 Text for Java callers in the R8 argument order: text, colour (packed Color value),
 * font weight, alignment and style are used; the other slots hold R8's placeholders for defaults.
 */
object wb5 {
    @JvmStatic
    @Composable
    fun b(
        text: String,
        modifier: Modifier? = null,
        color: Long,
        fontSize: Long,
        fontWeight: tm1?,
        fontFamily: Any?,
        letterSpacing: Long,
        textAlign: e65?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: uc5,
    ) {
        Text(
            text,
            modifier ?: Modifier,
            color = Color(color.toULong()),
            fontWeight = fontWeight?.weight,
            textAlign = textAlign?.align ?: TextAlign.Unspecified,
            style = style.style,
        )
    }
}
