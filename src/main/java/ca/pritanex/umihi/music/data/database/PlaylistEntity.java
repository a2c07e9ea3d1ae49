package ca.pritanex.umihi.music.data.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A row of the playlists table. */
@Entity(tableName = "playlists")
public class PlaylistEntity {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String title;
    public String thumbnailUrl;
    /** The downloaded thumbnail's local path, null until downloaded. */
    public String thumbnailPath;
    /** The playlist's type name (for example CREATED_BY_USER). */
    public String type;
    public int songCount;
}
