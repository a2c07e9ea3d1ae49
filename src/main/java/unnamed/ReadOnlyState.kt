package unnamed

import androidx.compose.runtime.State

/** A read-only Compose state (State), as the sheet bodies read a form's option. */
interface ReadOnlyState<T> : State<T>
