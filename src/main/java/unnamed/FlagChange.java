package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** Kind 1: tells a player listener that skip-silence was switched on or off. */
public final class FlagChange implements ListenerSet.Event<Player.Listener> {
    public final byte kind;
    public final boolean enabled;

    public FlagChange(byte kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public void invoke(Player.Listener listener) {
        listener.onSkipSilenceEnabledChanged(this.enabled);
    }
}
