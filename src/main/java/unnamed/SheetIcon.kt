package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** An icon ([vector]) as the sheet bodies hold it. */
class SheetIcon(@JvmField val vector: ImageVector)
