package unnamed

/** DataStore's ReadException state (internal in datastore-core): the last read failed. */
class DataStoreReadException(@JvmField val readException: Throwable, version: Int) : DataStoreState(version)
