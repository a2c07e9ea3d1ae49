package unnamed

/** A playlist together with its songs. */
data class DownloadRequest(
    val playlist: PlaylistInfo,
    val songs: List<Song>,
)
