package unnamed

import androidx.compose.runtime.MutableState

/** A snapshot MutableState (see StateFactory.mutableStateOf). */
class MutableValue(state: MutableState<Any?>) : MutableState<Any?> by state
