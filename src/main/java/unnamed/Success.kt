package unnamed

/** The work gave [value]. */
data class Success<out T>(val value: T) : Outcome()
