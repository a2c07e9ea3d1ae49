package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A flow collector whose emit is called invoke; it can be passed to any Flow.collect. */
fun interface SuspendFunction<in T> : FlowCollector<T> {
    suspend fun invoke(value: T)

    override suspend fun emit(value: T) = invoke(value)
}
