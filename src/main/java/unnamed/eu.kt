package unnamed

import androidx.compose.ui.draw.drawWithContent

/** drawWithContent for Java callers: [block] gets the ContentDrawScope. */
object eu {
    @JvmStatic
    fun A(modifier: g83, block: (Any?) -> Any?): g83 = g83(modifier.modifier.drawWithContent { block(this) })
}
