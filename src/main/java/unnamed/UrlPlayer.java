package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

/** Plays one address on a media3 player (ContinuationRunner body 21 loads Media's current one). */
public final class UrlPlayer {
    public final Player player;

    public UrlPlayer(Player player) {
        this.player = player;
    }

    public void load(String uri) {
        this.player.setMediaItem(MediaItem.fromUri(uri));
        this.player.prepare();
    }
}
