package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement.spacedBy([space] dp) under R8's constructor form (the alignment tag is not handed on). */
class ShapeSpec(space: Float, @Suppress("UNUSED_PARAMETER") rtlMirror: Boolean, @Suppress("UNUSED_PARAMETER") alignment: CornerSize?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp) {
    private val arrangement = Arrangement.spacedBy(space.dp)
    override fun equals(other: Any?) = other is ShapeSpec && other.arrangement == arrangement
    override fun hashCode() = arrangement.hashCode()
}
