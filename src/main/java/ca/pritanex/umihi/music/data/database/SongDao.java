package ca.pritanex.umihi.music.data.database;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Upsert;

import unnamed.Song;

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

    @Query("SELECT * FROM songs WHERE youtubeId = :youtubeId")
    public abstract SongEntity findSong(String youtubeId);

    @Upsert
    public abstract void upsert(SongEntity song);

    /** The stored song with this YouTube id, or null. */
    public Song loadSong(String youtubeId) {
        SongEntity song = findSong(youtubeId);
        return song != null ? song.toSong() : null;
    }

    /** Stores the song (with its local paths), replacing the stored row of the same id. */
    public void upsertSong(Song song) {
        upsert(SongEntity.from(song));
    }
}
