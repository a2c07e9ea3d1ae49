/*
 * Wraps an Item's composable content in a Layout so that a measure policy from the caller places
 * it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy

/** Lays out [item]'s content with [policy]. */
object ItemDrawer {
    @JvmStatic
    @Composable
    fun draw(item: Item, policy: MeasurePolicy) {
        Layout(content = { item.Content() }, measurePolicy = policy)
    }
}
