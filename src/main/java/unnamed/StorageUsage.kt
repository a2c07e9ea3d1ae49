package unnamed

/** Bytes used and in all on the device's storage. */
class StorageUsage(@JvmField val usedBytes: Long, @JvmField val totalBytes: Long)
