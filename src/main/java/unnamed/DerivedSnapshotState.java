package unnamed;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.runtime.snapshots.Snapshot;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * compose-runtime's DerivedSnapshotState (private there) as CacheEntry uses it: the value of the
 * calculation {@link #calculation}, kept in CacheEntry records and computed again only when a state it read
 * has changed. Reads are seen through Compose's snapshot read observers.
 */
public final class DerivedSnapshotState implements StateObject {
    /** How deep the current thread is in derived-state calculations. */
    private static final ThreadLocal<int[]> LEVEL = ThreadLocal.withInitial(() -> new int[1]);

    /** The newest record. */
    public CacheEntry first;
    /** The calculation. */
    public final Function0<?> calculation;

    public DerivedSnapshotState(Function0<?> calculation) {
        this.calculation = calculation;
        this.first = new CacheEntry(0L);
    }

    @Override
    public StateRecord firstStateRecord() {
        return first;
    }

    /** The value in {@code snapshot}; the calculations around this read count it as a dependency. */
    public Object value(StateSnapshot snapshot) {
        Function1<Object, Unit> observer = Snapshot.Companion.getCurrent().getReadObserver();
        if (observer != null) {
            observer.invoke(this);
        }
        return currentRecord((CacheEntry) StateRecords.current(first, snapshot), snapshot, true, calculation).cachedValue;
    }

    /**
     * The record with the value for {@code snapshot} ({@code readable} while it is
     * still valid, otherwise the result of running {@code calculation} again with its reads noted
     * as the record's dependencies, by nesting level (1 for a direct read).
     */
    public CacheEntry currentRecord(CacheEntry readable, StateSnapshot snapshot, boolean forceDependencyReads, Function0<?> calculation) {
        final int[] level = LEVEL.get();
        final int outer = level[0];
        if (readable.isCacheValid(this, snapshot)) {
            Function1<Object, Unit> observer = Snapshot.Companion.getCurrent().getReadObserver();
            if (forceDependencyReads && observer != null) {
                // A calculation around this one depends on this one's dependencies, one level deeper.
                readable.slots.forEach((dependency, nested) -> {
                    level[0] = outer + nested;
                    observer.invoke(dependency);
                    return Unit.INSTANCE;
                });
                level[0] = outer;
            }
            return readable;
        }
        final MutableObjectIntMap<Object> dependencies = new MutableObjectIntMap<>();
        Function1<Object, Unit> reads = dependency -> {
            if (dependency != this && dependency instanceof StateObject) {
                int nested = level[0] - outer;
                dependencies.set(dependency, Math.min(nested, dependencies.getOrDefault(dependency, Integer.MAX_VALUE)));
            }
            return Unit.INSTANCE;
        };
        Object result;
        level[0] = outer + 1;
        try {
            result = Snapshot.Companion.observe(reads, null, calculation);
        } finally {
            level[0] = outer;
        }
        CacheEntry record;
        synchronized (StateRecords.lock) {
            if (readable.snapshotId == snapshot.snapshotId() || (readable.cachedValue != CacheEntry.SENTINEL && Objects.equals(readable.cachedValue, result))) {
                record = readable;
            } else {
                record = (CacheEntry) readable.create(snapshot.snapshotId());
                record.next = first;
                first = record;
                snapshot.writeCount++;
            }
            record.slots = dependencies;
            record.cachedValue = result;
            record.cachedVersion = snapshot.snapshotId();
            record.cachedCount = snapshot.writeCount();
        }
        record.cachedHashCode = record.computeHash(this, snapshot);
        return record;
    }
}
