package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Packed Color values for Java callers ([BLACK]); an instance is a toggle button's colours:
 * unchecked container and content, checked container and content.
 */
class Colors(
    @JvmField val container: Long,
    @JvmField val content: Long,
    @JvmField val checkedContainer: Long,
    @JvmField val checkedContent: Long,
) {
    companion object {
        @JvmField
        val BLACK: Long = Color.Black.value.toLong()
    }
}
