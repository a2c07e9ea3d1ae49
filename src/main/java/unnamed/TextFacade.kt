@file:JvmName("TextFacade")

package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

/**
 * material3 Text in the callers' argument order, as TextFields.text hands it on: text, modifier, colour (a
 * packed Color; 0 = unspecified), font weight, overflow (2 = ellipsis), maxLines / minLines (0 =
 * default) and style (null = the local style) are handed on; the other slots hold placeholders.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun text(
    text: String,
    modifier: Modifier? = null,
    color: Long = 0L,
    fontSize: Long = 0L,
    fontWeight: Any? = null,
    fontFamily: Any? = null,
    letterSpacing: Long = 0L,
    textAlign: Any? = null,
    lineHeight: Long = 0L,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = 0,
    minLines: Int = 0,
    style: TextStyleHolder? = null,
) {
    val textStyle = style?.style ?: androidx.compose.material3.LocalTextStyle.current
    Text(
        text,
        modifier ?: Modifier,
        color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        fontWeight = fontWeight as? FontWeight,
        overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        minLines = if (minLines > 0) minLines else 1,
        style = textStyle,
    )
}
