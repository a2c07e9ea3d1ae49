package unnamed;

/**
 * A cached value paired with the snapshot version, a count, and a hash of its dependency records,
 * used to tell when the value is stale.
 */
public final class CacheEntry extends qz4
{
    public static final Object SENTINEL;
    public long cachedVersion;
    public Object cachedValue;
    public int cachedHashCode;
    public int cachedCount;
    public ib3 slots;
    
    static {
        // Compared by identity, so it means "no value yet" and cannot clash with any real value,
        // including null.
        SENTINEL = new Object();
    }
    
    public CacheEntry(final long n) {
        super(n);
        this.slots = aj3.a;
        this.cachedValue = CacheEntry.SENTINEL;
    }
    
    @Override
    public final void a(final qz4 qz4) {
        final CacheEntry cacheEntry = (CacheEntry)qz4;
        this.slots = cacheEntry.slots;
        this.cachedValue = cacheEntry.cachedValue;
        this.cachedHashCode = cacheEntry.cachedHashCode;
    }
    
    @Override
    public final qz4 c(final long n) {
        return new CacheEntry(n);
    }
    
    /**
     * Returns false when nothing has been cached yet. When the version or count has moved, the
     * result is valid only if the dependency hash is unchanged. On success it stores the new
     * version and count, so the next check is cheap.
     */
    public final boolean isCacheValid(final fy0 derivedState, final ev4 snapshot) {
        final Object lock = kv4.c;
        boolean valid;
        boolean changed;
        synchronized (lock) {
            final long cachedVersion = this.cachedVersion;
            final long version = snapshot.g();
            valid = true;
            changed = !(cachedVersion == version && this.cachedCount == snapshot.h());
        }
        // computeHash runs only when something changed, because of short-circuiting.
        if (this.cachedValue == CacheEntry.SENTINEL || (changed && this.cachedHashCode != this.computeHash(derivedState, snapshot))) {
            valid = false;
        }
        if (valid && changed) {
            synchronized (lock) {
                this.cachedVersion = snapshot.g();
                this.cachedCount = snapshot.h();
            }
            return valid;
        }
        return valid;
    }
    
    public final int computeHash(final fy0 derivedState, final ev4 snapshot) {
        ib3 slots;
        synchronized (kv4.c) {
            slots = this.slots;
        }
        // The seed is 7; with no slots the hash is 7.
        int hashCode = 7;
        if (slots.e == 0) {
            return 7;
        }
        final ec3 observers = sv4.a();
        final Object[] observerArray = observers.l;
        final int observerCount = observers.n;
        // Each observer's b() is paired with its a() in the finally block, even when hashing
        // throws.
        for (int i = 0; i < observerCount; ++i) {
            ((jq1)observerArray[i]).b();
        }
        try {
            final Object[] keys = slots.b;
            final int[] values = slots.c;
            final long[] metadata = slots.a;
            // Each metadata long holds 8 control bytes, one per slot, and a byte below 128 marks
            // an occupied slot. Groups 0 to length-2 are visited.
            final int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    // skip groups whose slots are all empty or deleted
                    if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                        // This is 8 for every group before lastGroup and 7 for lastGroup. For
                        // example, with group 2 and lastGroup 2, ~0 >>> 31 is 1, giving 7.
                        final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; ++slot) {
                            if ((word & 0xFFL) < 128L) {
                                final int index = (group << 3) + slot;
                                final oz4 dependency = (oz4)keys[index];
                                // Only entries whose value is 1 contribute to the hash.
                                if (values[index] == 1) {
                                    qz4 record;
                                    // A nested derived state also folds in the identities of its
                                    // own dependency keys, so a change there alters this hash.
                                    if (dependency instanceof fy0) {
                                        final fy0 nestedState = (fy0)dependency;
                                        final CacheEntry nestedRecord = nestedState.h((CacheEntry)kv4.g(nestedState.o, snapshot), snapshot, false, nestedState.m);
                                        record = nestedRecord;
                                        final ib3 nestedSlots = nestedRecord.slots;
                                        final Object[] nestedKeys = nestedSlots.b;
                                        final long[] nestedMetadata = nestedSlots.a;
                                        final int nestedLastGroup = nestedMetadata.length - 2;
                                        if (nestedLastGroup >= 0) {
                                            int nestedGroup = 0;
                                            while (true) {
                                                long nestedWord = nestedMetadata[nestedGroup];
                                                if ((~nestedWord << 7 & nestedWord & 0x8080808080808080L) != 0x8080808080808080L) {
                                                    final int nestedSlotCount = 8 - (~(nestedGroup - nestedLastGroup) >>> 31);
                                                    for (int nestedSlot = 0; nestedSlot < nestedSlotCount; ++nestedSlot) {
                                                        if ((nestedWord & 0xFFL) < 128L) {
                                                            hashCode = hashCode * 31 + System.identityHashCode((oz4)nestedKeys[(nestedGroup << 3) + nestedSlot]);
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
                                        record = kv4.g(dependency.a(), snapshot);
                                    }
                                    // Folds in both record identity and record.a, so a new record
                                    // or a new a value changes the result.
                                    hashCode = (hashCode * 31 + System.identityHashCode(record)) * 31 + Long.hashCode(record.a);
                                }
                            }
                            // Moves to the next slot's control byte.
                            word >>= 8;
                        }
                        if (slotCount != 8) {
                            // Returning here still runs the finally block.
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
            final Object[] finishedArray = observers.l;
            final int finishedCount = observers.n;
            for (int i = 0; i < finishedCount; ++i) {
                ((jq1)finishedArray[i]).a();
            }
        }
        return hashCode;
    }
}
