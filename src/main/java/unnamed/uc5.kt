package unnamed

import androidx.compose.ui.text.TextStyle

/** A TextStyle under its R8 name. */
class uc5(@JvmField val style: TextStyle)
