package unnamed

/** The app's back stack (a navigation3 back stack: a list of keys, the last one shown). */
class NavHost(val backStack: MutableList<Any>) {
    /** Shows [key] on top of the current screen. */
    fun navigate(key: Any) {
        backStack.add(key)
    }
}
