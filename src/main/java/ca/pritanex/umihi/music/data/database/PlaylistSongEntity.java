package ca.pritanex.umihi.music.data.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

/** A song's place in a playlist: the playlist_songs table links playlists to songs, in order. */
@Entity(
        tableName = "playlist_songs",
        primaryKeys = {"playlistId", "songId"},
        indices = {@Index("songId")})
public class PlaylistSongEntity {
    @NonNull
    public String playlistId = "";
    @NonNull
    public String songId = "";
    public int position;
}
