@file:JvmName("LazyGrids")

package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * LazyVerticalGrid in the callers' argument order: columns, modifier, contentPadding, the two spacings,
 * reverseLayout and the content are handed on; the null slots are the defaults (state, fling
 * behaviour, overscroll).
 */
@Composable
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun lazyGrid(
    cells: AdaptiveGridCells,
    modifier: Modifier,
    state: Any?,
    contentPadding: GridPaddingValues,
    verticalArrangement: SpacedByArrangement,
    horizontalArrangement: SpacedByArrangement,
    flingBehavior: Any?,
    reverseLayout: Boolean,
    overscroll: Any?,
    content: ClickCallback,
) {
    LazyVerticalGrid(
        cells.cells,
        modifier,
        contentPadding = contentPadding.values,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
    ) { content.invoke(this) }
}
