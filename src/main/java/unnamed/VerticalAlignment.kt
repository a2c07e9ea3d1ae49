package unnamed

import androidx.compose.ui.Alignment

/** An Alignment.Vertical ([alignment]) as the inlined Row bodies declare it. */
class VerticalAlignment(@JvmField val alignment: Alignment.Vertical) : Alignment.Vertical by alignment {
    override fun equals(other: Any?) = other is VerticalAlignment && other.alignment == alignment
    override fun hashCode() = alignment.hashCode()
}
