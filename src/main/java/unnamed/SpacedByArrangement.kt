package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement.spacedBy([space] dp) under the callers' constructor form (the alignment tag is not handed on). */
class SpacedByArrangement(space: Float, @Suppress("UNUSED_PARAMETER") rtlMirror: Boolean, @Suppress("UNUSED_PARAMETER") alignment: SpacedByAlignment?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp) {
    private val arrangement = Arrangement.spacedBy(space.dp)
    override fun equals(other: Any?) = other is SpacedByArrangement && other.arrangement == arrangement
    override fun hashCode() = arrangement.hashCode()
}
