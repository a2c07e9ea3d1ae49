/*
 * Snapshot state record for a derived state: it keeps the last computed value, a map of its
 * dependencies and a hash of those dependencies' current records, and isCacheValid uses these to
 * decide whether the cached value still holds. isCacheValid first compares the stored snapshot id
 * and write count with the snapshot under StateRecords.lock. Only when they differ does it call
 * computeHash to rehash the dependencies and compare the result with cachedHashCode. computeHash
 * walks the slots map, resolving nested derived states through their own currentRecord, and
 * brackets the walk with start and done on every current DerivedStateObserver.
 */
package unnamed;

import androidx.collection.ObjectIntMap;
import androidx.collection.ObjectIntMapKt;

public final class CacheEntry extends StateRecord
{
    /**
     * Marker meaning no value has been computed yet; isCacheValid compares it by identity, so a
     * record still holding it is never valid.
     */
    public static final Object SENTINEL;
    /**
     * cachedVersion and cachedCount hold the snapshot id and write count seen at the last
     * validation that passed; in isCacheValid they are read and written only under
     * StateRecords.lock.
     */
    public long cachedVersion;
    public Object cachedValue;
    /**
     * Dependency hash that isCacheValid compares against a fresh computeHash result.
     */
    public int cachedHashCode;
    public int cachedCount;
    /**
     * Dependencies keyed by state object; computeHash folds in only the keys whose int value is 1.
     * The map starts as the shared empty map.
     */
    public ObjectIntMap<Object> slots;
    
    static {
        SENTINEL = new Object();
    }
    
    public CacheEntry(final long n) {
        super(n);
        this.slots = ObjectIntMapKt.emptyObjectIntMap();
        this.cachedValue = CacheEntry.SENTINEL;
    }
    
    @Override
    public final void assign(final StateRecord value) {
        final CacheEntry cacheEntry = (CacheEntry)value;
        this.slots = cacheEntry.slots;
        this.cachedValue = cacheEntry.cachedValue;
        this.cachedHashCode = cacheEntry.cachedHashCode;
    }
    
    @Override
    public final StateRecord create(final long snapshotId) {
        return new CacheEntry(snapshotId);
    }
    
    /**
     * Returns false when nothing is cached yet, or when the snapshot has moved on and the
     * dependency hash differs. Example: a stored id of 5 and count of 2 against a snapshot at id 5
     * and count 2 counts as unchanged, so no hash is computed and the result is true. At id 6 the
     * hash is recomputed, and if it matches, the stored id and count are updated to the snapshot's
     * values.
     */
    public final boolean isCacheValid(final DerivedSnapshotState derivedState, final StateSnapshot snapshot) {
        final Object lock = StateRecords.lock;
        boolean valid;
        boolean changed;
        synchronized (lock) {
            final long cachedVersion = this.cachedVersion;
            final long version = snapshot.snapshotId();
            valid = true;
            changed = !(cachedVersion == version && this.cachedCount == snapshot.writeCount());
        }
        // Short-circuit evaluation means computeHash runs only when changed is true, and it runs
        // outside the lock.
        if (this.cachedValue == CacheEntry.SENTINEL || (changed && this.cachedHashCode != this.computeHash(derivedState, snapshot))) {
            valid = false;
        }
        if (valid && changed) {
            synchronized (lock) {
                this.cachedVersion = snapshot.snapshotId();
                this.cachedCount = snapshot.writeCount();
            }
            return valid;
        }
        return valid;
    }
    
    /**
     * Starts at 7 and multiplies by 31 before each value folded in, so an empty slots map gives
     * exactly 7.
     */
    public final int computeHash(final DerivedSnapshotState derivedState, final StateSnapshot snapshot) {
        ObjectIntMap slots;
        // Only the map reference is taken under the lock; the walk itself runs unlocked over that
        // map.
        synchronized (StateRecords.lock) {
            slots = this.slots;
        }
        int hashCode = 7;
        if (slots.isEmpty()) {
            return 7;
        }
        final ObserverVector observers = DerivedStateObservers.current();
        final Object[] observerArray = observers.content;
        final int observerCount = observers.size;
        // Each observer's start() is paired with its done() in the finally block, even when hashing
        // throws.
        for (int i = 0; i < observerCount; ++i) {
            ((DerivedStateObserver)observerArray[i]).start();
        }
        try {
            final Object[] keys = slots.keys;
            final int[] values = slots.values;
            final long[] metadata = slots.metadata;
            // Metadata packs one byte per slot, eight per long. Since lastGroup is metadata.length
            // - 2, the final long is never scanned, and an array shorter than 2 skips the walk
            // entirely.
            final int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    // skip groups whose slots are all empty or deleted
                    if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                        // Groups before lastGroup scan 8 slots and lastGroup scans 7. For example,
                        // with lastGroup = 2, group 0 gives ~(-2) >>> 31 = 0 and so 8 slots, while
                        // group 2 gives ~0 >>> 31 = 1 and so 7 slots.
                        final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; ++slot) {
                            // A slot byte below 128 (high bit clear) marks an occupied slot; word
                            // is shifted right by 8 after each slot to bring the next byte down.
                            if ((word & 0xFFL) < 128L) {
                                final int index = (group << 3) + slot;
                                final StateObject dependency = (StateObject)keys[index];
                                if (values[index] == 1) {
                                    StateRecord record;
                                    if (dependency instanceof DerivedSnapshotState) {
                                        final DerivedSnapshotState nestedState = (DerivedSnapshotState)dependency;
                                        // A nested derived state is looked up through
                                        // currentRecord in this snapshot, with false as the third
                                        // argument. All of its own dependency keys are then folded
                                        // in by identity, whatever their int values, and its
                                        // record is folded in afterwards like any other.
                                        final CacheEntry nestedRecord = nestedState.currentRecord((CacheEntry)StateRecords.current(nestedState.first, snapshot), snapshot, false, nestedState.calculation);
                                        record = nestedRecord;
                                        final ObjectIntMap nestedSlots = nestedRecord.slots;
                                        final Object[] nestedKeys = nestedSlots.keys;
                                        final long[] nestedMetadata = nestedSlots.metadata;
                                        final int nestedLastGroup = nestedMetadata.length - 2;
                                        if (nestedLastGroup >= 0) {
                                            int nestedGroup = 0;
                                            while (true) {
                                                long nestedWord = nestedMetadata[nestedGroup];
                                                if ((~nestedWord << 7 & nestedWord & 0x8080808080808080L) != 0x8080808080808080L) {
                                                    final int nestedSlotCount = 8 - (~(nestedGroup - nestedLastGroup) >>> 31);
                                                    for (int nestedSlot = 0; nestedSlot < nestedSlotCount; ++nestedSlot) {
                                                        if ((nestedWord & 0xFFL) < 128L) {
                                                            hashCode = hashCode * 31 + System.identityHashCode((StateObject)nestedKeys[(nestedGroup << 3) + nestedSlot]);
                                                        }
                                                        nestedWord >>= 8;
                                                    }
                                                    if (nestedSlotCount != 8) {
                                                        break;
                                                    }
                                                }
                                                if (nestedGroup == nestedLastGroup) {
                                                    break;
                                                }
                                                ++nestedGroup;
                                            }
                                        }
                                    }
                                    else {
                                        record = StateRecords.current(dependency.firstStateRecord(), snapshot);
                                    }
                                    // Folds in both record identity and record.snapshotId, so a new record
                                    // or a new snapshotId value changes the result.
                                    hashCode = (hashCode * 31 + System.identityHashCode(record)) * 31 + Long.hashCode(record.snapshotId);
                                }
                            }
                            word >>= 8;
                        }
                        if (slotCount != 8) {
                            // Returning from inside try still runs the finally block, so done()
                            // reaches every observer on this path too.
                            return hashCode;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    ++group;
                }
            }
        }
        finally {
            // The observer vector is read again instead of reusing observerArray and
            // observerCount, so done() goes to the observers present when the walk ends.
            final Object[] finishedArray = observers.content;
            final int finishedCount = observers.size;
            for (int i = 0; i < finishedCount; ++i) {
                ((DerivedStateObserver)finishedArray[i]).done();
            }
        }
        return hashCode;
    }
}
