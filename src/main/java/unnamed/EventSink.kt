package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A state holder published as [flow]; [post] is kotlinx StateFlowImpl.updateState. */
class EventSink<T>(initial: T) {
    private val state = MutableStateFlow(initial)

    val flow: StateFlow<T> = state.asStateFlow()

    /** Sets [value] when [expected] is null or the current value; returns whether it was set. */
    @Suppress("UNCHECKED_CAST")
    fun post(expected: Any?, value: T): Boolean {
        if (expected == null) {
            state.value = value
            return true
        }
        return state.compareAndSet(expected as T, value)
    }
}
