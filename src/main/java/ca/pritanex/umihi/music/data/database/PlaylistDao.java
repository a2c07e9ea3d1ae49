package ca.pritanex.umihi.music.data.database;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RoomDatabase;

/** The playlists table. */
@Dao
public abstract class PlaylistDao {
    /** The database this DAO runs on. */
    public final RoomDatabase database;

    public PlaylistDao(RoomDatabase database) {
        this.database = database;
    }

    /** Removes every playlist. */
    @Query("DELETE FROM playlists")
    public abstract void deleteAll();
}
