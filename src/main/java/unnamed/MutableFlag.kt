package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A boolean flag fed by collectors (ContinuationRunner body 22 starts parts 1 and 2). */
abstract class MutableFlag {
    @JvmField
    val state = MutableStateFlow(false)

    fun update(value: Boolean) {
        state.value = value
    }

    /** Feeds the flag from source [part]; runs until cancelled. */
    abstract suspend fun collect(part: Int)
}
