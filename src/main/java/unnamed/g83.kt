package unnamed

import androidx.compose.ui.Modifier

/** A Modifier under its R8 name, handing on to [modifier]; [B] is then. */
open class g83(@JvmField val modifier: Modifier) : Modifier by modifier {
    fun B(other: Modifier): g83 = g83(modifier.then(unwrap(other)))

    override fun equals(other: Any?): Boolean = other is g83 && other.modifier == modifier

    override fun hashCode(): Int = modifier.hashCode()

    override fun toString(): String = modifier.toString()

    companion object {
        /** The library's own Modifier behind [modifier]. */
        @JvmStatic
        fun unwrap(modifier: Modifier): Modifier = if (modifier is g83) modifier.modifier else modifier
    }
}
