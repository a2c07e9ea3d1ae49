package unnamed

import androidx.compose.ui.Alignment

/** An Alignment.Horizontal ([alignment]) as the inlined Column bodies declare it. */
class HorizontalAlignment(@JvmField val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment {
    override fun equals(other: Any?) = other is HorizontalAlignment && other.alignment == alignment
    override fun hashCode() = alignment.hashCode()
}
