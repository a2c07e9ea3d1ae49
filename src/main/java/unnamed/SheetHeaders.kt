package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The sheets' headers as Java code calls them. */
object SheetHeaders {
    /** An icon and a headline in a row (the sheets' headers, ScreenContentLambda); [color] 0 = the theme's. */
    @JvmStatic
    @Composable
    fun iconTitle(icon: SheetIcon, title: String, modifier: Modifier? = null, color: Long = 0L) {
        SheetHeader(icon.vector, title, modifier, color)
    }
}
