/*
 * Keeps cache spans in a TreeSet ordered by SpanOrder and tracks their total length, removing the
 * first span in that order while the cache would exceed maxCacheSize. addSpan records a span and
 * then evicts with no extra space requested.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.cache.CacheSpan;

import java.util.TreeSet;

public final class LeastRecentlyUsedEvictor
{
    public final long maxCacheSize;
    public final TreeSet spans;
    public long currentSize;

    public LeastRecentlyUsedEvictor(final long maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
        this.spans = new TreeSet(new SpanOrder((byte)17));
    }

    public final void evictUntil(final CacheStore cacheStore, final long requiredSpace) {
        // Example: max 100, current 90, required 20 gives 110 > 100, so the first span is removed;
        // a sum equal to the max stops the loop. The loop moves forward only if removeSpan takes
        // the span out of spans and lowers currentSize, since nothing else here changes them.
        while (this.currentSize + requiredSpace > this.maxCacheSize && !this.spans.isEmpty()) {
            final CacheSpan cacheSpan = (CacheSpan)this.spans.first();
            synchronized (cacheStore) {
                // Runs while holding the store's lock; a released store fails with
                // IllegalStateException before any span is removed.
                Assertions.checkState(!cacheStore.released);
                cacheStore.removeSpan(cacheSpan);
            }
        }
    }

    public final void addSpan(final CacheStore cacheStore, final CacheSpan cacheSpan) {
        this.spans.add(cacheSpan);
        this.currentSize += cacheSpan.length;
        this.evictUntil(cacheStore, 0L);
    }
}
