package unnamed

/** The account's playlists a song can be added to. */
class ContentState(@JvmField val items: List<PlaylistChoice>) : AsyncState()
