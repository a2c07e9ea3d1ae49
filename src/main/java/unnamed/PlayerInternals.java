package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * The player state that media3's ExoPlayerImpl keeps private and the audio event lambdas
 * (EventRunnable, FlagUpdateTask) use: its analytics collector, whether skip-silence is on, and
 * its Player.Listener set.
 */
public final class PlayerInternals {
    public final EventDispatcher dispatcher;
    public boolean skipSilenceEnabled;
    public final ListenerSet<Player.Listener> listeners;

    public PlayerInternals(EventDispatcher dispatcher, ListenerSet<Player.Listener> listeners) {
        this.dispatcher = dispatcher;
        this.listeners = listeners;
    }
}
