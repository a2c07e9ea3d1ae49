package ca.pritanex.umihi.music.data.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import unnamed.PlaylistInfo;
import unnamed.PlaylistType;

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
    /** True for a playlist kept in the library on this device. */
    public boolean isSaved;

    /** This row as a PlaylistInfo; a type name this app does not know gives no type. */
    public PlaylistInfo toInfo() {
        PlaylistType playlistType = null;
        for (PlaylistType candidate : PlaylistType.values()) {
            if (candidate.name().equals(type)) {
                playlistType = candidate;
            }
        }
        return new PlaylistInfo(id, title != null ? title : "", thumbnailUrl, playlistType, songCount, thumbnailPath, isSaved);
    }

    /** The row that stores [info]. */
    public static PlaylistEntity from(PlaylistInfo info) {
        PlaylistEntity row = new PlaylistEntity();
        row.id = info.getId();
        row.title = info.getTitle();
        row.thumbnailUrl = info.getThumbnailUrl();
        row.thumbnailPath = info.getThumbnailPath();
        row.type = info.getType() != null ? info.getType().name() : null;
        row.songCount = info.getSongCount();
        row.isSaved = info.isSaved();
        return row;
    }
}
