package unnamed

import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/** The lazy layout's SubcomposeLayout measure block (tag 17): hands on to [policy] with [itemFactory]. */
class LazyItemsMeasureBlock(private val itemFactory: LazyLayoutItemContentFactory, private val policy: LazyItemsMeasurePolicy, private val tag: Byte) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any =
        policy.measure(first as SubcomposeMeasureScope, itemFactory, second as Constraints)
}
