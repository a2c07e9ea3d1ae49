package unnamed

import androidx.compose.ui.graphics.Color

/** Packed Color values for Java callers. */
object Colors {
    @JvmField
    val BLACK: Long = Color.Black.value.toLong()
}
