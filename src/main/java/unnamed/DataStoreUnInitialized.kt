package unnamed

/** DataStore's UnInitialized state (internal in datastore-core): nothing read yet; [INSTANCE] is the one instance. */
class DataStoreUnInitialized private constructor() : DataStoreState(-1) {
    companion object {
        @JvmField
        val INSTANCE = DataStoreUnInitialized()
    }
}
