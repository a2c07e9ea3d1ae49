package unnamed

import androidx.compose.runtime.saveable.SaverScope

/** Turns a value into a saveable form (serialize) and back (deserialize). */
interface ObjectSerializer {
    fun serialize(value: SaverScope, obj: Any?): Any?

    fun deserialize(obj: Any?): Any?
}
