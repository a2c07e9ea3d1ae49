package unnamed

import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.unit.IntSize

/**
 * compose-ui's WindowInfo under the member names LazyStateHolder uses: getPackedContainerSize is
 * the container size packed in a long (width high, height low), isFocused is whether the window has
 * focus.
 */
interface PackedWindowInfo : WindowInfo {
    fun getPackedContainerSize(): Long

    fun isFocused(): Boolean

    override val isWindowFocused: Boolean
        get() = isFocused()

    override val containerSize: IntSize
        get() = getPackedContainerSize().let { IntSize((it shr 32).toInt(), it.toInt()) }
}
