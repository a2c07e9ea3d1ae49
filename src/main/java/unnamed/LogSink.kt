package unnamed

/** The lock that the code takes (with an empty body) after each log call: the same one as LogLock's. */
object LogSink {
    @JvmField
    val shared = LogLock.lock
}
