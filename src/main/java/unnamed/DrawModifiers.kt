package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent

/** drawWithContent for Java callers: [block] gets the ContentDrawScope. */
object DrawModifiers {
    @JvmStatic
    fun drawWithContent(modifier: Modifier, block: (Any?) -> Any?): Modifier = modifier.drawWithContent { block(this) }
}
