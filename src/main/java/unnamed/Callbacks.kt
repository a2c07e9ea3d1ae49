package unnamed

/** Shared callbacks. */
object Callbacks {
    /** Ignores the value it is given. */
    val NO_OP: ValueCallback = {}
}
