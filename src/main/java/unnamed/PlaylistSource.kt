package unnamed

/** Where a playlist's items come from: load adds them to the list it is given. */
interface PlaylistSource {
    suspend fun load(into: MutableList<Any?>)
}
