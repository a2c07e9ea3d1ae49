package unnamed;

/**
 * compose-runtime's Snapshot as CacheEntry reads it: the snapshot id, and how many records were
 * written in the snapshot (its write count, internal in the library).
 */
public final class ev4 {
    public final long id;
    public int writeCount;

    public ev4(long id) {
        this.id = id;
    }

    /** The snapshot id. */
    public long g() {
        return id;
    }

    /** The number of records written in this snapshot. */
    public int h() {
        return writeCount;
    }
}
