package ca.pritanex.umihi.music.data.database;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RoomDatabase;

/** The songs table. */
@Dao
public abstract class SongDao {
    /** The database this DAO runs on. */
    public final RoomDatabase database;

    public SongDao(RoomDatabase database) {
        this.database = database;
    }

    /** Removes every song. */
    @Query("DELETE FROM songs")
    public abstract void deleteAll();
}
