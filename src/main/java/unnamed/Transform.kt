package unnamed

/** Steps from a queue update's songs to media items: kind 23 = the song's id, 24 = its MediaItem. */
class Transform(@JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(song: Any?): Any? =
        if (kind.toInt() == 23) (song as Song).youtubeId else (song as Song).toMediaItem()
}
