package unnamed

import androidx.compose.ui.layout.SubcomposeLayoutState

/** A SubcomposeLayoutState under its R8 name, reusing slots by [policy]. */
class k25(policy: f23) {
    @JvmField
    val state = SubcomposeLayoutState(policy)
}
