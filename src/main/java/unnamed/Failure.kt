package unnamed

/** The work failed with [error]. */
data class Failure(val error: Exception) : Outcome()
