package unnamed

import androidx.compose.runtime.saveable.SaveableStateHolder

/** A SaveableStateHolder under its R8 name. */
class hf4(@JvmField val holder: SaveableStateHolder) : SaveableStateHolder by holder
