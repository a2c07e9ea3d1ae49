package unnamed

import androidx.compose.foundation.layout.ColumnScope

/** A ColumnScope under its R8 name. */
class zc0(@JvmField val scope: ColumnScope) : ColumnScope by scope
