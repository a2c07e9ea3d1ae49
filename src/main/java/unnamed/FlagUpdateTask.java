/*
 * Applies a skip-silence setting to the player reached through the owner's listener, and tells
 * player listeners only when the value actually changes.
 */
package unnamed;

import androidx.media3.common.Player;

public final class FlagUpdateTask implements Runnable {
    public final boolean enabled;
    public final EventOwner owner;

    public FlagUpdateTask(EventOwner owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Tags componentListener = this.owner.listener;
        PlayerInternals player = componentListener.player;
        boolean enabled = this.enabled;
        // An equal value returns early, so applying the same setting again sends no event.
        if (player.skipSilenceEnabled == enabled) {
            return;
        }
        player.skipSilenceEnabled = enabled;
        player.listeners.sendEvent(Player.EVENT_SKIP_SILENCE_ENABLED_CHANGED, new FlagChange((byte) 1, enabled));
    }
}
