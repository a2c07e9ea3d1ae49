package unnamed

/** DataStore's Data state (internal in datastore-core): a value read or written at a version. */
class DataStoreData(val value: Any?, val hashCode: Int, version: Int) : DataStoreState(version)
