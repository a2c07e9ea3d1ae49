package unnamed

import java.io.IOException

/**
 * Imports a playlist into the account: reads the source playlist's songs, creates a private
 * playlist named [playlistName] that holds them, and returns it with its songs.
 */
suspend fun PlaylistClient.importPlaylist(
    sourceId: String,
    playlistName: String,
    importType: PlaylistImportType,
    settings: AppSettings,
): PlaylistWithSongs {
    val browseId = when (importType) {
        PlaylistImportType.YOUTUBE_MUSIC -> "VL" + sourceId.removePrefix("VL")
    }
    val source = fetchPlaylistSongs(PlaylistWithSongs(PlaylistInfo(browseId), emptyList()), settings.auth) {}
    val created = createPlaylist(playlistName, "", PlaylistOptions.PRIVATE, settings.auth)
        ?: throw IOException("The playlist could not be created")
    val videoIds = source.songs.map { it.youtubeId }
    if (videoIds.isNotEmpty()) {
        editPlaylist(created.id, settings.auth, videoIds)
    }
    return PlaylistWithSongs(created.copy(songCount = videoIds.size), source.songs)
}
