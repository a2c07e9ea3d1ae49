package ca.pritanex.umihi.music.data.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.UUID;

import unnamed.Song;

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

    /** This row as a Song; null texts become "". */
    public Song toSong() {
        return new Song(youtubeId, orEmpty(title), orEmpty(artists), orEmpty(duration), orEmpty(thumbnailHref),
                thumbnailPath, streamUrl, audioFilePath, uid != null ? uid : UUID.randomUUID().toString(),
                isExplicit, isLiked, isAvailable, null);
    }

    /** The row that stores [song]. */
    public static SongEntity from(Song song) {
        SongEntity row = new SongEntity();
        row.youtubeId = song.getYoutubeId();
        row.title = song.getTitle();
        row.artists = song.getArtists();
        row.duration = song.getDuration();
        row.thumbnailHref = song.getThumbnailHref();
        row.thumbnailPath = song.getThumbnailPath();
        row.streamUrl = song.getStreamUrl();
        row.audioFilePath = song.getAudioFilePath();
        row.uid = song.getUid();
        row.isExplicit = song.isExplicit();
        row.isLiked = song.isLiked();
        row.isAvailable = song.isAvailable();
        return row;
    }

    private static String orEmpty(String text) {
        return text != null ? text : "";
    }
}
