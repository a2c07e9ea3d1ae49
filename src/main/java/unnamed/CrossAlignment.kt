package unnamed

import androidx.compose.ui.Alignment

/** A row child's own cross-axis alignment. */
class CrossAlignment(@JvmField val alignment: Alignment.Horizontal)
