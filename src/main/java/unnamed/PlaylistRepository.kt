package unnamed

import android.content.Context
import ca.pritanex.umihi.music.data.database.AppDatabase
import ca.pritanex.umihi.music.data.database.PlaylistDao
import ca.pritanex.umihi.music.data.database.SongDao
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/** Playlists from the account ([remote]) and from the device ([localPlaylists], [downloadedSongs]). */
class PlaylistRepository(
    val context: Context,
    val remote: PlaylistClient = PlaylistClient(0),
    val localPlaylists: PlaylistDao = AppDatabase.getDatabase(context).primaryDao(),
    val downloadedSongs: SongDao = AppDatabase.getDatabase(context).secondaryDao(),
) {
    /** Imports a playlist into the account: Loading, then Success(the new playlist with its songs). */
    fun importPlaylist(
        sourceId: String,
        playlistName: String,
        importType: PlaylistImportType,
        settings: AppSettings,
    ): Flow<Any?> = flow { emitImportedPlaylist(this@PlaylistRepository, sourceId, playlistName, importType, settings) }

    /**
     * The account's playlists (the device's stored ones when offline): Loading, then Success(the
     * list of PlaylistInfo) or Failure.
     */
    fun playlists(settings: AppSettings): Flow<Outcome> = flow {
        emit(Loading)
        if (settings.offlineMode) {
            emit(Success(localPlaylists.findAll().map { it.toInfo() }))
            return@flow
        }
        val playlists = try {
            remote.getLikedPlaylists(settings.auth)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emit(Failure(ErrorMapper.toException(e)))
            return@flow
        }
        emit(Success(playlists))
    }.flowOn(Dispatchers.IO)

    /** Stores the playlist with its songs on the device, replacing the stored copy. */
    suspend fun saveLocal(playlist: PlaylistWithSongs) {
        withContext(Dispatchers.IO) { localPlaylists.save(playlist) }
    }

    companion object {
        /** [playlist] with what [songs] stores for each of its songs (the downloaded audio and cover paths). */
        @JvmStatic
        fun withStoredFiles(playlist: PlaylistWithSongs, songs: SongDao): PlaylistWithSongs =
            playlist.copy(songs = playlist.songs.map { it.withFilesOf(songs.loadSong(it.youtubeId)) })

        /** This song with the downloaded audio and cover paths of [stored], the same song as kept on the device; itself without one. */
        private fun Song.withFilesOf(stored: Song?): Song =
            if (stored == null) this else copy(thumbnailPath = stored.thumbnailPath, audioFilePath = stored.audioFilePath)

        /**
         * The remote playlist with what only the device knows kept from [local]: the cover's local
         * path, the saved flag and each song's downloaded files.
         */
        @JvmStatic
        fun merge(remote: PlaylistWithSongs, local: PlaylistWithSongs?): PlaylistWithSongs {
            if (local == null) {
                return remote
            }
            val localSongs = local.songs.associateBy { it.youtubeId }
            return PlaylistWithSongs(
                remote.playlist.copy(thumbnailPath = local.playlist.thumbnailPath, isSaved = local.playlist.isSaved),
                remote.songs.map { it.withFilesOf(localSongs[it.youtubeId]) },
            )
        }
    }
}
