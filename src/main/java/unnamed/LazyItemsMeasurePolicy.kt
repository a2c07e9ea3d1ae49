package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/** A lazy layout's measure policy: measures the items [factory] composes. */
fun interface LazyItemsMeasurePolicy {
    fun measure(scope: SubcomposeMeasureScope, factory: LazyLayoutItemContentFactory, constraints: Constraints): MeasureResult
}
