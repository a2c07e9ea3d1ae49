package unnamed

import androidx.compose.ui.Alignment

/**
 * compose-foundation-layout's vertical CrossAxisAlignment (internal there): places a child of a
 * row across its height by [vertical].
 */
class CrossAxisAlign(val vertical: Alignment.Vertical) {
    /** The child's top offset when [size] of [space] is left over. */
    fun align(size: Int, space: Int): Int = vertical.align(size, space)
}
