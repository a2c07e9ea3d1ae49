package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState

/** compose-foundation's ScrollingLogic (internal there) as OffsetActions uses it: the state a scrollable node scrolls, and along which axis. */
class ScrollingLogic(val state: ScrollableState, val orientation: Orientation)
