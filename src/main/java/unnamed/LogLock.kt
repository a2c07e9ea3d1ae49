package unnamed

/** The lock that the app's log calls synchronize on. */
object LogLock {
    @JvmField
    val lock = Any()
}
