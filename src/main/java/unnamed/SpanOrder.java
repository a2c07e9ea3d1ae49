package unnamed;

import androidx.media3.datasource.cache.CacheSpan;

import java.util.Comparator;

/** Kind 17: cache spans least recently used first (last touch time, then key and position). */
public final class SpanOrder implements Comparator<CacheSpan> {
    public final byte kind;

    public SpanOrder(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(CacheSpan first, CacheSpan second) {
        if (first.lastTouchTimestamp != second.lastTouchTimestamp) {
            return first.lastTouchTimestamp < second.lastTouchTimestamp ? -1 : 1;
        }
        return first.compareTo(second);
    }
}
