package unnamed

/** What a lyrics lookup searches for: the track's name, its artist and its length in milliseconds. */
class TrackQuery(
    @JvmField val trackName: String,
    @JvmField val artistName: String,
    @JvmField val durationMs: Long,
)
