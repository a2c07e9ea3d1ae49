package unnamed;

/** compose-runtime's snapshot record helpers (internal there) that CacheEntry calls. */
public final class StateRecords {
    /** The lock that guards the fields of the records. */
    public static final Object lock = new Object();

    private StateRecords() {
    }

    /**
     * The record of {@code record}'s chain that {@code snapshot} sees: the newest one
     * written in the snapshot or before it.
     */
    public static StateRecord current(StateRecord record, StateSnapshot snapshot) {
        StateRecord current = null;
        for (StateRecord r = record; r != null; r = r.next) {
            if (r.snapshotId <= snapshot.snapshotId() && (current == null || r.snapshotId > current.snapshotId)) {
                current = r;
            }
        }
        if (current == null) {
            throw new IllegalStateException("Reading a state that was created after the snapshot was taken");
        }
        return current;
    }
}
