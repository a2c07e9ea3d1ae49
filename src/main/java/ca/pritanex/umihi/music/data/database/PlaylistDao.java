package ca.pritanex.umihi.music.data.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Transaction;
import androidx.room.Upsert;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlaylistWithSongs;
import unnamed.PlaylistInfo;
import unnamed.Song;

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

    @Query("SELECT * FROM playlists WHERE id = :id")
    public abstract PlaylistEntity findPlaylist(String id);

    /** Every stored playlist. */
    @Query("SELECT * FROM playlists")
    public abstract List<PlaylistEntity> findAll();

    /** The songs of a playlist, in playlist order. */
    @Query("SELECT songs.* FROM songs INNER JOIN playlist_songs ON songs.youtubeId = playlist_songs.songId"
            + " WHERE playlist_songs.playlistId = :id ORDER BY playlist_songs.position")
    public abstract List<SongEntity> findSongs(String id);

    @Upsert
    public abstract void upsertPlaylist(PlaylistEntity playlist);

    @Upsert
    public abstract void upsertSongs(List<SongEntity> songs);

    @Query("DELETE FROM playlist_songs WHERE playlistId = :id")
    public abstract void deleteSongLinks(String id);

    @Insert
    public abstract void insertSongLinks(List<PlaylistSongEntity> links);

    /** The stored playlist with its songs in order, or null when no playlist has this id. */
    @Transaction
    public PlaylistWithSongs getPlaylistWithSongs(String id) {
        PlaylistEntity playlist = findPlaylist(id);
        if (playlist == null) {
            return null;
        }
        List<Song> songs = new ArrayList<>();
        for (SongEntity song : findSongs(id)) {
            songs.add(song.toSong());
        }
        return new PlaylistWithSongs(playlist.toInfo(), songs);
    }

    /** Stores the playlist's row (title, cover, cover path, ...), replacing the stored one. */
    public void update(PlaylistInfo info) {
        upsertPlaylist(PlaylistEntity.from(info));
    }

    /** Stores the playlist, its songs and their order, replacing what was stored for it. */
    @Transaction
    public void save(PlaylistWithSongs playlist) {
        String id = playlist.getPlaylist().getId();
        upsertPlaylist(PlaylistEntity.from(playlist.getPlaylist()));
        List<SongEntity> songs = new ArrayList<>();
        List<PlaylistSongEntity> links = new ArrayList<>();
        for (Song song : playlist.getSongs()) {
            songs.add(SongEntity.from(song));
            PlaylistSongEntity link = new PlaylistSongEntity();
            link.playlistId = id;
            link.songId = song.getYoutubeId();
            link.position = links.size();
            links.add(link);
        }
        upsertSongs(songs);
        deleteSongLinks(id);
        insertSongLinks(links);
    }
}
