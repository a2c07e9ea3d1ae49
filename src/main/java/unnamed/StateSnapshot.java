package unnamed;

/**
 * compose-runtime's Snapshot as CacheEntry reads it: the snapshot id, and how many records were
 * written in the snapshot (its write count, internal in the library).
 */
public final class StateSnapshot {
    public final long id;
    public int writeCount;

    public StateSnapshot(long id) {
        this.id = id;
    }

    /** The snapshot id. */
    public long snapshotId() {
        return id;
    }

    /** The number of records written in this snapshot. */
    public int writeCount() {
        return writeCount;
    }
}
