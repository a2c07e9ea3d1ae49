package unnamed

import androidx.compose.ui.Alignment

/** A vertical alignment (Alignment.Vertical) under its R8 name. */
class ox(@JvmField val alignment: Alignment.Vertical) : Alignment.Vertical by alignment
