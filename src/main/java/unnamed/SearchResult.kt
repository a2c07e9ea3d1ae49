package unnamed

/** The lyrics a lookup found, line by line (never empty). */
data class SearchResult(@JvmField val lines: List<LyricLine>)
