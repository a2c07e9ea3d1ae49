package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement.spacedBy([space] dp) as a class that Java callers construct. */
class SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: ArrangementAlignment?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
