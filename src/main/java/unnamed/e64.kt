package unnamed

/** DataStore's ReadException state (internal in datastore-core): the last read failed. */
class e64(@JvmField val readException: Throwable, version: Int) : fz4(version)
