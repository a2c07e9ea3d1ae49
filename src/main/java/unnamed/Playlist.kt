package unnamed

/**
 * The app's playlist: its id, title, artwork (remote URL and local file path) and, when loaded,
 * its songs.
 */
data class Playlist(
    val id: String,
    val title: String = "",
    val thumbnailUrl: String? = null,
    val thumbnailPath: String? = null,
    @JvmField val songs: List<Song> = emptyList(),
)
