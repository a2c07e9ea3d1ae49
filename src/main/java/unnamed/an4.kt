package unnamed

import androidx.compose.foundation.layout.Arrangement

/** A horizontal arrangement (Arrangement.Horizontal) under its R8 name. */
class an4(@JvmField val arrangement: Arrangement.Horizontal) : Arrangement.Horizontal by arrangement
