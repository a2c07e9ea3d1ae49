package unnamed

/** One of the user's playlists offered by "add to playlist". */
data class PlaylistChoice(
    val id: String,
    val title: String,
)
