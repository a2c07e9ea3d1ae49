package unnamed

import androidx.compose.foundation.gestures.ScrollableState

/** compose-foundation's ScrollableState as a scrolling container holds it: hands everything on to [state]. */
class Slot(val state: ScrollableState) : ScrollableState by state
