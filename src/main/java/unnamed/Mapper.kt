package unnamed

/** Kind 7: an LRC line matched by TrackLookup.parser to its LyricLine. */
class Mapper(@JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(match: Any?): Any? {
        match as MatchResult
        return LyricLine(TrackLookup.timeOf(match), match.groupValues[4].trim())
    }
}
