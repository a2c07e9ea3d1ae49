package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** An icon ([vector]) as the sheet bodies hold it. */
class Icon2(@JvmField val vector: ImageVector)
