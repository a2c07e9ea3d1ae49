package unnamed;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.runtime.snapshots.Snapshot;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * compose-runtime's DerivedSnapshotState (private there) as CacheEntry uses it: the value of the
 * calculation {@link #m}, kept in CacheEntry records and computed again only when a state it read
 * has changed. Reads are seen through Compose's snapshot read observers.
 */
public final class fy0 implements oz4 {
    /** How deep the current thread is in derived-state calculations. */
    private static final ThreadLocal<int[]> LEVEL = ThreadLocal.withInitial(() -> new int[1]);

    /** The newest record. */
    public CacheEntry o;
    /** The calculation. */
    public final Function0<?> m;

    public fy0(Function0<?> calculation) {
        this.m = calculation;
        this.o = new CacheEntry(0L);
    }

    @Override
    public qz4 a() {
        return o;
    }

    /** The value in {@code snapshot}; the calculations around this read count it as a dependency. */
    public Object value(ev4 snapshot) {
        Function1<Object, Unit> observer = Snapshot.Companion.getCurrent().getReadObserver();
        if (observer != null) {
            observer.invoke(this);
        }
        return h((CacheEntry) kv4.g(o, snapshot), snapshot, true, m).cachedValue;
    }

    /**
     * The record with the value for {@code snapshot} (currentRecord): {@code readable} while it is
     * still valid, otherwise the result of running {@code calculation} again with its reads noted
     * as the record's dependencies, by nesting level (1 for a direct read).
     */
    public CacheEntry h(CacheEntry readable, ev4 snapshot, boolean forceDependencyReads, Function0<?> calculation) {
        final int[] level = LEVEL.get();
        final int outer = level[0];
        if (readable.isCacheValid(this, snapshot)) {
            Function1<Object, Unit> observer = Snapshot.Companion.getCurrent().getReadObserver();
            if (forceDependencyReads && observer != null) {
                // A calculation around this one depends on this one's dependencies, one level deeper.
                readable.slots.map.forEach((dependency, nested) -> {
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
            if (dependency != this && dependency instanceof oz4) {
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
        synchronized (kv4.c) {
            if (readable.a == snapshot.g() || (readable.cachedValue != CacheEntry.SENTINEL && Objects.equals(readable.cachedValue, result))) {
                record = readable;
            } else {
                record = (CacheEntry) readable.c(snapshot.g());
                record.next = o;
                o = record;
                snapshot.writeCount++;
            }
            record.slots = new ib3(dependencies);
            record.cachedValue = result;
            record.cachedVersion = snapshot.g();
            record.cachedCount = snapshot.h();
        }
        record.cachedHashCode = record.computeHash(this, snapshot);
        return record;
    }
}
