package unnamed

/** The lock that the code takes (with an empty body) after each log call. */
object LogSink {
    @JvmField
    val shared = Any()
}
