package unnamed

import androidx.compose.foundation.layout.PaddingValues

/** A scaffold's content padding ([padding]); [top] is its top padding in dp. */
class BoxPadding(@JvmField val padding: PaddingValues) {
    fun top(): Float = padding.calculateTopPadding().value
}
