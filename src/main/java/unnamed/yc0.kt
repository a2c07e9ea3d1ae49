package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A Column's measure policy under its R8 name. */
class yc0(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy
