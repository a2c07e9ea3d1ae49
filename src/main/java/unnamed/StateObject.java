package unnamed;

/** compose-runtime's StateObject as CacheEntry reads it: a state whose values are StateRecords. */
public interface StateObject {
    /** The newest record of the chain. */
    StateRecord firstStateRecord();
}
