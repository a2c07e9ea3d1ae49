package unnamed;

/** Whether a playlist has unsaved edits (ContinuationRunner body 15 saves it only then). */
public final class PlaylistEditState {
    public boolean changed;
}
