package unnamed

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.dp

/** GridCells.Adaptive(150.dp): as many columns as fit, each at least 150 dp wide ([cells]). */
class AdaptiveGridCells {
    @JvmField
    val cells: GridCells = GridCells.Adaptive(150.dp)
}
