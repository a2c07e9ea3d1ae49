package unnamed;

/** The log tag of the player's internals. */
public final class LogTags {
    public static final String TAG = "ExoPlayerImpl";

    private LogTags() {
    }
}
