package unnamed

import android.content.Context
import ca.pritanex.umihi.music.data.database.AppDatabase
import ca.pritanex.umihi.music.data.database.SongDao
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/** Downloads songs for offline use; [songDao] records them (null: the app database's songs table). */
class DownloadRepository(private val songDao: SongDao?) {
    /**
     * Saves the song's audio (downloadSongAudio) and thumbnail, and stores the song with both
     * paths unless the download was canceled meanwhile. Throws when the audio can't be had (and a
     * CancellationException when canceled); returns the stored song. A song whose audio file
     * exists already is kept as it is.
     */
    suspend fun download(context: Context, song: Song): Song = withContext(Dispatchers.IO) {
        if (song.audioFilePath?.let { File(it).exists() } == true) return@withContext song
        val audioPath = downloadSongAudio(context, song)
            ?: throw IOException("No audio downloaded for " + song.youtubeId)
        val thumbnailPath = DownloadHelper.downloadThumbnail(context, song)
        val downloaded = song.copy(audioFilePath = audioPath, thumbnailPath = thumbnailPath)
        ensureActive()
        (songDao ?: AppDatabase.getDatabase(context).secondaryDao()).upsertSong(downloaded)
        downloaded
    }
}
