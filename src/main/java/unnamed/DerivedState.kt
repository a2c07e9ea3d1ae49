package unnamed

import androidx.compose.runtime.State

/** A derived state being computed ([state]); its read observer (LayoutStateLambda kind 0) refuses reads of itself. */
class DerivedState(@JvmField val state: State<*>)
