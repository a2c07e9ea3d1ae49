package unnamed

/** One size lookup: the path [key] at [position], in [store]. */
class SizeQuery(
    @JvmField val position: Long,
    @JvmField val extra: Any?,
    @JvmField val store: SizeRepository,
    @JvmField val key: String,
)
