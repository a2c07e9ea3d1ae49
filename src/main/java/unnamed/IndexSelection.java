package unnamed;

/** A queue position picked by the user (ContinuationRunner body 12 moves Pending and the service to it). */
public final class IndexSelection {
    public final int index;

    public IndexSelection(int index) {
        this.index = index;
    }
}
