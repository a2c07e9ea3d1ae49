package unnamed;

/**
 * compose-runtime's StateRecord as CacheEntry extends it: one version of a state object's value,
 * written in snapshot {@link #snapshotId} and linked to the older versions through {@link #next}. The
 * library keeps its record chain and snapshot validity internal, so this chain is its own.
 */
public abstract class StateRecord {
    /** The id of the snapshot the record was written in. */
    public long snapshotId;
    /** The next older record of the same state object, or null. */
    public StateRecord next;

    public StateRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    /** Copies the value of {@code value} into this record. */
    public abstract void assign(StateRecord value);

    /** A new record of the same kind for snapshot {@code snapshotId} . */
    public abstract StateRecord create(long snapshotId);
}
