package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A Box's measure policy under its R8 name. */
class tv2(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy
