package unnamed

/** A playlist together with its songs. */
data class PlaylistWithSongs(
    val playlist: PlaylistInfo,
    val songs: List<Song>,
) {
    /** The songs as a Java field (the playlist menu, PlayerActionButtons, reads items). */
    @JvmField
    val items: List<Song> = songs

    /** Whether every song is downloaded (an empty playlist counts as downloaded). */
    fun isDownloaded(): Boolean = songs.all { it.isDownloaded }
}
