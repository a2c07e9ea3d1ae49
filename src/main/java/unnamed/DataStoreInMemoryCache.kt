package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DataStoreInMemoryCache {
    @JvmField
    val cachedValue: StateFlowImpl

    constructor() {
        this.cachedValue = StateFlows.MutableStateFlow(DataStoreUnInitialized.INSTANCE)
    }

    constructor(size: Int) {
        this.cachedValue = StateFlows.MutableStateFlow(IntArray(size))
    }

    suspend fun collect(collector: FlowCollector<Any?>) {
        cachedValue.flow.collect(collector)
    }

    fun currentState(): DataStoreState {
        return cachedValue.value as DataStoreState
    }

    fun tryUpdate(newState: DataStoreState): DataStoreState? {
        var current: Any?
        var next: DataStoreState
        // Compare-and-set loop: the state is recomputed from a fresh read until cachedValue.compareAndSet swaps it in
        // without a concurrent change.
        do {
            current = cachedValue.value
            next = current as DataStoreState
            // A DataStoreReadException state or the DataStoreUnInitialized.INSTANCE state is always replaced by newState.
            if (next !is DataStoreReadException && next != DataStoreUnInitialized.INSTANCE) {
                if (next !is DataStoreData) {
                    if (next !is DataStoreFinal) {
                        // A DataStoreUnknownState state is reported as an internal error and leaves the value
                        // unchanged.
                        if (next is DataStoreUnknownState) {
                            CheckFailures.error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        throw NoWhenBranchMatchedException()
                    }
                    // Keep the current final state
                    continue
                }
                // Keep the current data unless the new state has a higher version
                if (newState.version <= next.version) {
                    continue
                }
            }
            next = newState
        } while (!cachedValue.compareAndSet(current, next))
        return next
    }
}
