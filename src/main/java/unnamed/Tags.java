package unnamed;

/** The player's listener for its audio renderer's events (ExoPlayerImpl.ComponentListener); context is the player. */
public final class Tags {
    public final PlayerInternals context;

    public Tags(PlayerInternals context) {
        this.context = context;
    }
}
