package unnamed;

import android.os.Handler;
import androidx.media3.common.Player;

/**
 * The remote-volume host of a media session (media3-session's volume provider in
 * MediaSessionLegacyStub): f is the session's application handler, g the player whose device
 * volume the requests change.
 */
public final class e33 {
    public final Handler f;

    public final Player g;

    public e33(Handler f, Player g) {
        this.f = f;
        this.g = g;
    }
}
