package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A MutableState under its R8 name, handing on to [state]. */
class ac3(@JvmField val state: MutableState<Any?>) : MutableState<Any?> by state {
    constructor(initial: Any?) : this(mutableStateOf(initial))
}
