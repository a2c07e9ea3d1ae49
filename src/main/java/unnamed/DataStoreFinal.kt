package unnamed

/** DataStore's Final state (internal in datastore-core): the DataStore is closed for good. */
class DataStoreFinal(@JvmField val finalException: Throwable) : DataStoreState(Int.MAX_VALUE)
