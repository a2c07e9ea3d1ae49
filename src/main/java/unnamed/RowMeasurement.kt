package unnamed

import androidx.compose.ui.Alignment

/** A row's measure policy as its placement block reads it: the children's default [verticalAlignment]. */
class RowMeasurement(@JvmField val verticalAlignment: Alignment.Vertical)
