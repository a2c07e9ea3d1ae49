package unnamed

/** A playlist's header: its id (browse ids start with "VL"), title, cover and song count. */
data class PlaylistInfo(
    val id: String,
    val title: String = "",
    val thumbnailUrl: String? = null,
    val type: PlaylistType? = null,
    var songCount: Int = 0,
)
