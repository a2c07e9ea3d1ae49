package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** A DAO statement run on a connection; kind 11 empties the playlists table (PlaylistDao.deleteAll). */
class DeleteAllPlaylistsStatement(@JvmField val kind: Byte) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.execSQL("DELETE FROM playlists")
    }
}
