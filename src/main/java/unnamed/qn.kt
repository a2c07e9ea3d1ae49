package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement.spacedBy([space] dp) under its R8 constructor form. */
class qn(space: Float, rtlMirror: Boolean, alignment: mn?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
