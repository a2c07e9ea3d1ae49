package unnamed;

/**
 * compose-runtime's StateRecord as CacheEntry extends it: one version of a state object's value,
 * written in snapshot {@link #a} and linked to the older versions through {@link #next}. The
 * library keeps its record chain and snapshot validity internal, so this chain is its own.
 */
public abstract class qz4 {
    /** The id of the snapshot the record was written in. */
    public long a;
    /** The next older record of the same state object, or null. */
    public qz4 next;

    public qz4(long snapshotId) {
        this.a = snapshotId;
    }

    /** Copies the value of {@code value} into this record (assign). */
    public abstract void a(qz4 value);

    /** A new record of the same kind for snapshot {@code snapshotId} (create). */
    public abstract qz4 c(long snapshotId);
}
