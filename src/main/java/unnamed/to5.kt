package unnamed

/** DataStore's UnInitialized state (internal in datastore-core): nothing read yet; b is the one instance. */
class to5 private constructor() : fz4(-1) {
    companion object {
        @JvmField
        val b = to5()
    }
}
