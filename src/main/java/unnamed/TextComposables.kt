@file:JvmName("TextComposables")

package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * material3 Text for Java callers in a fixed argument order: the text, its colour (packed Color
 * value) and its style are used; the other slots hold placeholders for left-out defaults.
 */
@Composable
fun text(
    text: String,
    modifier: Modifier? = null,
    color: Long,
    fontSize: Long,
    fontStyle: Any?,
    fontWeight: Any?,
    letterSpacing: Long,
    textDecoration: Any?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    style: TextStyle,
) {
    Text(text, modifier ?: Modifier, color = Color(color.toULong()), style = style)
}
