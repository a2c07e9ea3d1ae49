package unnamed

import androidx.compose.ui.Modifier

/** A fill-size modifier (fillMaxWidth and kin) under its R8 name. */
class zg1(modifier: Modifier) : g83(modifier)
