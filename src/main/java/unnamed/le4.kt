package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A Row's measure policy under its R8 name. */
class le4(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy
