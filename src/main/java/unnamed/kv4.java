package unnamed;

/** compose-runtime's snapshot record helpers (internal there) that CacheEntry calls. */
public final class kv4 {
    /** The lock that guards the fields of the records. */
    public static final Object c = new Object();

    private kv4() {
    }

    /**
     * The record of {@code record}'s chain that {@code snapshot} sees (current): the newest one
     * written in the snapshot or before it.
     */
    public static qz4 g(qz4 record, ev4 snapshot) {
        qz4 current = null;
        for (qz4 r = record; r != null; r = r.next) {
            if (r.a <= snapshot.g() && (current == null || r.a > current.a)) {
                current = r;
            }
        }
        if (current == null) {
            throw new IllegalStateException("Reading a state that was created after the snapshot was taken");
        }
        return current;
    }
}
