package unnamed;

import android.os.Handler;
import androidx.media3.common.Player;

/**
 * The remote-volume host of a media session (media3-session's volume provider in
 * MediaSessionLegacyStub): handler is the session's application handler, player the player whose
 * device volume the requests change.
 */
public final class RemoteVolumeHost {
    public final Handler handler;

    public final Player player;

    public RemoteVolumeHost(Handler handler, Player player) {
        this.handler = handler;
        this.player = player;
    }
}
