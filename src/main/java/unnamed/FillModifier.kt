package unnamed

import androidx.compose.ui.Modifier

/** A Modifier ([modifier]) as the inlined bodies declare Sizes.FILL_MAX_WIDTH. */
class FillModifier(@JvmField val modifier: Modifier) : Modifier by modifier {
    override fun equals(other: Any?) = other is FillModifier && other.modifier == modifier
    override fun hashCode() = modifier.hashCode()
}
