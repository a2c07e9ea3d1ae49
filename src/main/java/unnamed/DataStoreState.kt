package unnamed

/**
 * DataStore's State (internal in datastore-core): the cached state of a DataStore at its
 * [version].
 */
abstract class DataStoreState(@JvmField val version: Int)
