package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A Column's measure policy ([policy]) as the inlined Column bodies declare it. */
class ColumnMeasurePolicy(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?) = other is ColumnMeasurePolicy && other.policy == policy
    override fun hashCode() = policy.hashCode()
}
