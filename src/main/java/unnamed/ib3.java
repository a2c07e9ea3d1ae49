package unnamed;

import androidx.collection.ObjectIntMap;

/**
 * androidx.collection's ObjectIntMap as CacheEntry walks it: the map's control bytes, keys, values
 * and size, taken from {@link #map}.
 */
public final class ib3 {
    public final ObjectIntMap<Object> map;
    public final long[] a;
    public final Object[] b;
    public final int[] c;
    public final int e;

    @SuppressWarnings("unchecked")
    public ib3(ObjectIntMap<?> map) {
        this.map = (ObjectIntMap<Object>) map;
        this.a = map.metadata;
        this.b = map.keys;
        this.c = map.values;
        this.e = map._size;
    }
}
