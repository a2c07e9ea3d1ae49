package unnamed

/** A loading result as the app's flows emit it: Loading, then Success or Failure. */
sealed class Outcome
