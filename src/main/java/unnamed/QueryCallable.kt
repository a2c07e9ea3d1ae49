/*
 * Runs one read of the songs table on a SQLite connection and maps each row to a Song. Null text
 * columns become empty strings or nulls, and integer flags become booleans.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import java.util.UUID

/** A DAO query run on a connection; kind 13 reads every row of the songs table as Songs. */
class QueryCallable(@JvmField val kind: Int) : (SQLiteConnection) -> List<Song> {
    override fun invoke(connection: SQLiteConnection): List<Song> {
        val statement = connection.prepare(
            "SELECT youtubeId, title, artists, duration, thumbnailHref, thumbnailPath, streamUrl, " +
                "audioFilePath, uid, isExplicit, isLiked, isAvailable FROM songs"
        )
        try {
            val songs = ArrayList<Song>()
            // step() moves one row at a time and returns false after the last one, so an empty
            // table gives an empty list.
            while (statement.step()) {
                // A null uid gets a fresh random UUID, so that row's uid differs on each read.
                // isLiked keeps a null column as null instead of false.
                songs.add(
                    Song(
                        youtubeId = statement.getText(0),
                        title = if (statement.isNull(1)) "" else statement.getText(1),
                        artists = if (statement.isNull(2)) "" else statement.getText(2),
                        duration = if (statement.isNull(3)) "" else statement.getText(3),
                        thumbnailHref = if (statement.isNull(4)) "" else statement.getText(4),
                        thumbnailPath = if (statement.isNull(5)) null else statement.getText(5),
                        streamUrl = if (statement.isNull(6)) null else statement.getText(6),
                        audioFilePath = if (statement.isNull(7)) null else statement.getText(7),
                        uid = if (statement.isNull(8)) UUID.randomUUID().toString() else statement.getText(8),
                        isExplicit = statement.getLong(9) != 0L,
                        isLiked = if (statement.isNull(10)) null else statement.getLong(10) != 0L,
                        isAvailable = statement.getLong(11) != 0L,
                    )
                )
            }
            return songs
        } finally {
            // The finally block closes the statement even when reading a row throws.
            statement.close()
        }
    }
}
