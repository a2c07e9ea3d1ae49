package unnamed;

/** compose-runtime's StateObject as CacheEntry reads it: a state whose values are qz4 records. */
public interface oz4 {
    /** The newest record of the chain (firstStateRecord). */
    qz4 a();
}
