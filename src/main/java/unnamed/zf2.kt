package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/** A lazy layout's measure policy under its R8 name: measures the items [factory] composes. */
fun interface zf2 {
    fun measure(scope: SubcomposeMeasureScope, factory: ih2, constraints: Constraints): MeasureResult
}
