package unnamed

/** DataStore's Final state (internal in datastore-core): the DataStore is closed for good. */
class eh1(@JvmField val finalException: Throwable) : fz4(Int.MAX_VALUE)
