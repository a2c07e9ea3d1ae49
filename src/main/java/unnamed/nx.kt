package unnamed

import androidx.compose.ui.Alignment

/** A horizontal alignment (Alignment.Horizontal) under its R8 name. */
class nx(@JvmField val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment
