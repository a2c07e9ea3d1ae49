/*
 * Reads each song row that has both an audio file path and a thumbnail path, and builds a Song
 * from it. Column indices are looked up by name once, then every row is stepped through.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import java.util.UUID

/** A DAO query run on a connection; kind 12 reads the downloaded songs (audio and thumbnail stored). */
class RoomQuery(@JvmField val kind: Int) : (SQLiteConnection) -> List<Song> {
    override fun invoke(connection: SQLiteConnection): List<Song> {
        connection.prepare("SELECT * FROM songs WHERE audioFilePath IS NOT NULL AND thumbnailPath IS NOT NULL").use { row ->
            val columns = (0 until row.getColumnCount()).associateBy { row.getColumnName(it) }
            // getValue throws if no column has that name; SQL NULL reads as null.
            fun text(name: String): String? = columns.getValue(name).let { if (row.isNull(it)) null else row.getText(it) }
            // Non-zero is true; below, NULL isExplicit becomes false, NULL isAvailable becomes
            // true, and isLiked stays null.
            fun flag(name: String): Boolean? = columns.getValue(name).let { if (row.isNull(it)) null else row.getLong(it) != 0L }
            val songs = ArrayList<Song>()
            while (row.step()) {
                // A NULL youtubeId throws; a NULL uid gets a fresh random UUID, which differs on
                // each read.
                songs.add(
                    Song(
                        text("youtubeId")!!,
                        text("title").orEmpty(),
                        text("artists").orEmpty(),
                        text("duration").orEmpty(),
                        text("thumbnailHref").orEmpty(),
                        text("thumbnailPath"),
                        text("streamUrl"),
                        text("audioFilePath"),
                        text("uid") ?: UUID.randomUUID().toString(),
                        flag("isExplicit") ?: false,
                        flag("isLiked"),
                        flag("isAvailable") ?: true,
                    )
                )
            }
            return songs
        }
    }
}
