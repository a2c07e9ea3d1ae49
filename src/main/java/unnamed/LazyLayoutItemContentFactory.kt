package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder

/**
 * A lazy layout's item content factory: each item's content is drawn inside
 * [holder]'s saveable state under its key, from the provider [itemProvider] gives.
 */
@OptIn(ExperimentalFoundationApi::class)
class LazyLayoutItemContentFactory(@JvmField val holder: SaveableStateHolder, @JvmField val itemProvider: () -> Any?) {
    private val provider: LazyLayoutItemProvider
        get() = itemProvider() as LazyLayoutItemProvider

    /** The content type of the item with [key], null when the key is gone. */
    fun contentType(key: Any?): Any? {
        val items = provider
        val index = items.getIndex(key ?: return null)
        return if (index >= 0) items.getContentType(index) else null
    }

    /** The content of the item at [index] with [key]. */
    @Composable
    fun Content(index: Int, key: Any) {
        holder.SaveableStateProvider(key) { provider.Item(index, key) }
    }
}
