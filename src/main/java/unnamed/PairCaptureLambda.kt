package unnamed

import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/** The lazy layout's SubcomposeLayout measure block (tag 17): hands on to [policy] with [itemFactory]. */
class PairCaptureLambda(private val itemFactory: ih2, private val policy: zf2, private val tag: Byte) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any =
        policy.measure(first as SubcomposeMeasureScope, itemFactory, second as Constraints)
}
