package unnamed

/** A failed load: what it threw and the number the caller's block returned for it. */
class LoadError(@JvmField val error: Throwable, @JvmField val count: Int) : LoadResult()
