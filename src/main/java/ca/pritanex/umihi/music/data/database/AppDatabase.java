package ca.pritanex.umihi.music.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app's Room database, "umihi-music": songs, playlists and which songs a playlist holds. The one
 * instance is built by NetworkRequests.getDatabase and kept in {@link #instance}.
 */
@Database(
        entities = {SongEntity.class, PlaylistEntity.class, PlaylistSongEntity.class},
        version = 1,
        exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    /** The shared instance, null until NetworkRequests.getDatabase builds it. */
    public static volatile AppDatabase instance;

    /** The playlists table. */
    public abstract PlaylistDao primaryDao();

    /** The songs table. */
    public abstract SongDao secondaryDao();
}
