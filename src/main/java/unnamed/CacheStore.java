package unnamed;

import androidx.media3.common.C;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheEvictor;
import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

/**
 * A media3 SimpleCache whose evictor is a LeastRecentlyUsedEvictor: the cache reports its spans
 * to the evictor, and the evictor removes the oldest ones through removeSpan until the total fits.
 */
public final class CacheStore {
    public volatile LeastRecentlyUsedEvictor evictor;
    public final SimpleCache cache;
    public volatile boolean released;
    private Cache reported;

    public CacheStore(File directory, LeastRecentlyUsedEvictor evictor, DatabaseProvider databaseProvider) {
        this.evictor = evictor;
        this.cache = new SimpleCache(directory, new Listener(), databaseProvider);
    }

    /** Drops a span from the cache; the cache then reports it removed to the evictor. */
    public void removeSpan(CacheSpan span) {
        (this.reported != null ? this.reported : this.cache).removeSpan(span);
    }

    /**
     * A new limit: an evictor at [maxBytes] takes over the spans (under the cache's lock, as the cache
     * calls its evictor) and evicts down to it.
     */
    public void setLimit(long maxBytes) {
        synchronized (this.cache) {
            LeastRecentlyUsedEvictor next = new LeastRecentlyUsedEvictor(maxBytes);
            next.spans.addAll(this.evictor.spans);
            next.currentSize = this.evictor.currentSize;
            this.evictor = next;
            next.evictUntil(this, 0);
        }
    }

    /** Not synchronized on this store: the cache calls the evictor (which locks the store) while it holds its own lock. */
    public void release() {
        this.released = true;
        this.cache.release();
    }

    /** What the SimpleCache tells its evictor, handed on to the LeastRecentlyUsedEvictor. */
    private final class Listener implements CacheEvictor {
        @Override
        public boolean requiresCacheSpanTouches() {
            return true;
        }

        @Override
        public void onCacheInitialized() {
        }

        @Override
        public void onStartFile(Cache cache, String key, long position, long length) {
            CacheStore.this.reported = cache;
            if (length != C.LENGTH_UNSET) {
                CacheStore.this.evictor.evictUntil(CacheStore.this, length);
            }
        }

        @Override
        public void onSpanAdded(Cache cache, CacheSpan span) {
            CacheStore.this.reported = cache;
            CacheStore.this.evictor.addSpan(CacheStore.this, span);
        }

        @Override
        public void onSpanRemoved(Cache cache, CacheSpan span) {
            LeastRecentlyUsedEvictor evictor = CacheStore.this.evictor;
            evictor.spans.remove(span);
            evictor.currentSize -= span.length;
        }

        @Override
        public void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
            onSpanRemoved(cache, oldSpan);
            onSpanAdded(cache, newSpan);
        }
    }
}
