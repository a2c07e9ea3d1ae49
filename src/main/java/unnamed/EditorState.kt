package unnamed

import androidx.compose.ui.unit.DpSize
import java.util.concurrent.atomic.AtomicReference

/** A layout that PlaybackSeekCoroutine resizes once the size of its path is known. */
class EditorState(@JvmField val density: ScreenDensity, layout: EditorLayout) {
    @JvmField
    val layoutState = AtomicReference(layout)

    /** The last size published. */
    @JvmField
    var lastSize: PackedSize? = null

    fun snapshot(): EditorSnapshot = EditorSnapshot(layoutState.get())

    companion object {
        @JvmStatic
        fun resized(layout: EditorLayout, size: DpSize): EditorLayout = layout.copy(size = size)
    }
}
