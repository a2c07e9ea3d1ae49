package unnamed

/**
 * A playlist's header: its id (browse ids start with "VL"), title, cover and song count; the
 * downloaded cover's local path and whether the playlist is kept in the library on this device.
 */
data class PlaylistInfo(
    val id: String,
    val title: String = "",
    val thumbnailUrl: String? = null,
    val type: PlaylistType? = null,
    var songCount: Int = 0,
    val thumbnailPath: String? = null,
    val isSaved: Boolean = false,
)
