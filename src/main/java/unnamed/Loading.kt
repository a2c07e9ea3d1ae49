package unnamed

/** The work has started and no result is there yet. */
object Loading : Outcome()
