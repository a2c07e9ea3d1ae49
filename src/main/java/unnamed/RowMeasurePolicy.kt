package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A Row's measure policy ([policy]) as the inlined Row bodies declare it. */
class RowMeasurePolicy(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?) = other is RowMeasurePolicy && other.policy == policy
    override fun hashCode() = policy.hashCode()
}
