package unnamed

import androidx.compose.runtime.Composer

/** Layout-node helpers for Java callers. */
object ComposeHelpers {
    /** Sets the composite key [hash] on the current node (SetCompositeKeyHash). */
    @JvmStatic
    fun <N> setKeyHash(hash: Int, composer: Composer, setter: N.(Int) -> Unit, node: Composer) {
        NodeUpdater.set(setter, composer, hash)
    }
}
