package unnamed;

/** The player's listener for its audio renderer's events (ExoPlayerImpl.ComponentListener); player is the player it belongs to. */
public final class Tags {
    public final PlayerInternals player;

    public Tags(PlayerInternals player) {
        this.player = player;
    }
}
