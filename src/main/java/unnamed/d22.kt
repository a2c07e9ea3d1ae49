package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** An ImageVector (an icon) under its R8 name. */
class d22(@JvmField val vector: ImageVector)
