package unnamed

import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.unit.IntSize

/**
 * compose-ui's WindowInfo under the member names LazyStateHolder uses: getDuration is the
 * container size packed in a long (width high, height low), isLoading is whether the window has
 * focus.
 */
interface DurationState : WindowInfo {
    fun getDuration(): Long

    fun isLoading(): Boolean

    override val isWindowFocused: Boolean
        get() = isLoading()

    override val containerSize: IntSize
        get() = getDuration().let { IntSize((it shr 32).toInt(), it.toInt()) }
}
