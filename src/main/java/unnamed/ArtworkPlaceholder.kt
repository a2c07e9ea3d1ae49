package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/** The artwork placeholder: a neutral grey shown while an image loads or when it has none. */
object ArtworkPlaceholder {
    private val grey = ColorPainter(Color(0x33888888))

    @JvmStatic
    fun placeholder(): Painter = grey
}
