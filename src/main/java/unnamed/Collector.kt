package unnamed

/** Keeps the LRC lines of a TrackLookup answer that carry text (Regex matches of TrackLookup.parser). */
class Collector(@JvmField val lookup: TrackLookup) : (Any?) -> Boolean {
    override fun invoke(match: Any?): Boolean = (match as MatchResult).groupValues[4].isNotBlank()
}
