package unnamed

import androidx.compose.runtime.Composer

/**
 * Updater.set of a layout node for Java callers (the inlined Layout bodies): [update] sets a
 * value on the current node when inserting or when it changed; the key-hash step of
 * [applyKeyHash] is done in full by the set before it.
 */
object NodeUpdates {
    @JvmStatic
    fun <N, T> update(setter: N.(T) -> Unit, composer: Composer, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        NodeUpdater.set(setter, composer, value as T)
    }

    @JvmStatic
    fun applyKeyHash(composer: Composer) = NodeUpdater.commitKeyHash(composer)
}
