package unnamed

import androidx.compose.foundation.layout.PaddingValues

/** PaddingValues (a Scaffold's inner padding) under its R8 name. */
class bo3(@JvmField val padding: PaddingValues) : PaddingValues by padding
