package ca.pritanex.umihi.music.data.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.NetworkRequests;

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

    /** The shared instance, built on first use by NetworkRequests.getDatabase. */
    public static AppDatabase getDatabase(Context context) {
        return NetworkRequests.databaseOwner.getDatabase(context);
    }
}
