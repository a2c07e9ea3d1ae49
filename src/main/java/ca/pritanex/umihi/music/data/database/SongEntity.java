package ca.pritanex.umihi.music.data.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A row of the songs table: the fields of unnamed.Song, keyed by its YouTube id. */
@Entity(tableName = "songs")
public class SongEntity {
    @PrimaryKey
    @NonNull
    public String youtubeId = "";
    public String title;
    public String artists;
    public String duration;
    public String thumbnailHref;
    /** The downloaded thumbnail's local path, null until downloaded. */
    public String thumbnailPath;
    public String streamUrl;
    /** The downloaded audio file's local path, null until downloaded. */
    public String audioFilePath;
    public String uid;
    public boolean isExplicit;
    public Boolean isLiked;
    public boolean isAvailable = true;
}
