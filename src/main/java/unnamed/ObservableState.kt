package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A Compose MutableState the sheet bodies read and write (dialog and menu flags, form fields). */
class ObservableState<T>(state: MutableState<T>) : ReadOnlyState<T>, MutableState<T> by state {
    constructor(value: T) : this(mutableStateOf(value))
}
