package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement.spacedBy([space] dp) under R8's constructor form. */
class SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: ArrangementAlignment?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
