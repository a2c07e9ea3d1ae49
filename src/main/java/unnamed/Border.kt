package unnamed

import androidx.compose.foundation.gestures.FlingBehavior

/** compose-foundation's FlingBehavior as a scrolling container holds it: hands everything on to [behavior]. */
class Border(val behavior: FlingBehavior) : FlingBehavior by behavior
