package unnamed

/**
 * DataStore's State (internal in datastore-core): the cached state of a DataStore; a is its
 * version.
 */
abstract class fz4(@JvmField val a: Int)
