package unnamed

/** The outcome of ResultSource.load; LoadError is the failed one. */
abstract class LoadResult
