package unnamed

/** DataStore's Data state (internal in datastore-core): a value read or written at a version. */
class ap0(val value: Any?, val hashCode: Int, version: Int) : fz4(version)
