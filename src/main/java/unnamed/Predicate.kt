package unnamed

/** Kind 21: is the song already queued (its id in [ids])? */
class Predicate(@JvmField val ids: Set<*>, @JvmField val kind: Byte) : (Any?) -> Boolean {
    override fun invoke(song: Any?): Boolean = (song as Song).youtubeId in ids
}
