/*
 * Read-only map held as a hash trie whose root node does the lookups and insertions, with the
 * entry count stored beside it. Lookups and update all hash the key, using 0 for null, and start
 * the trie walk at depth 0. update never changes this object; it returns the same map or a new
 * one. The Map mutators always throw, so changes go through update or a MapBuilder.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public class ImmutableHashMap implements Map, KMappedMarker {
    /**
     * Shared empty map with the empty trie root and a count of 0, used as a starting point.
     */
    public static final ImmutableHashMap EMPTY = new ImmutableHashMap(TrieNode.EMPTY, 0);
    public final TrieNode root;
    public final int size;

    public ImmutableHashMap(TrieNode root, int size) {
        this.root = root;
        this.size = size;
    }

    /**
     * Each call wraps this map in a new MapBuilder.
     */
    public MapBuilder builder() {
        return new MapBuilder(this);
    }

    public MapBuilder toBuilder() {
        return builder();
    }

    /**
     * Returns this same instance when the trie reports no change (null result); otherwise the
     * count rises by one only when result.changed is true, e.g. a size-3 map becomes size 4.
     */
    public final ImmutableHashMap update(Object key, Object value) {
        int hash;
        if (key != null) {
            hash = key.hashCode();
        } else {
            hash = 0;
        }
        NodeResult result = this.root.put(hash, key, value, 0);
        if (result == null) {
            return this;
        }
        return new ImmutableHashMap(result.node, this.size + (result.changed ? 1 : 0));
    }

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public boolean containsKey(Object obj) {
        int hash;
        if (obj != null) {
            hash = obj.hashCode();
        } else {
            hash = 0;
        }
        return this.root.containsKey(hash, obj, 0);
    }

    @Override // java.util.Map
    public boolean containsValue(Object value) {
        Set entries = entrySet();
        if (entries.isEmpty()) {
            return false;
        }
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (Intrinsics.areEqual(entry.getValue(), value)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map
    public final Set entrySet() {
        return new MapView(this, (byte) 0);
    }

    /**
     * Sizes are compared first, so a shorter or longer map is rejected without a scan. For equal
     * sizes an empty other map is equal, and so is one whose every entry has a matching value
     * here. Because get returns null both for a missing key and for a null value, containsKey
     * separates them: this {b=1} against other {a=null} gives get(a) == null, matching null, but
     * containsKey(a) is false, so the result is false.
     */
    @Override // java.util.Map
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this.size != map.size()) {
                return false;
            }
            Iterable entries = map.entrySet();
            if ((entries instanceof Collection) && ((Collection) entries).isEmpty()) {
                return true;
            }
            for (Object element : entries) {
                Map.Entry entry = (Map.Entry) element;
                // A null entry from the other map's entry set makes the maps unequal.
                if (entry == null) {
                    return false;
                }
                Object k = entry.getKey();
                Object v = entry.getValue();
                Object ov2 = get(k);
                if (!Intrinsics.areEqual(v, ov2) || (ov2 == null && !containsKey(k))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // java.util.Map
    public Object get(Object obj) {
        int hash;
        if (obj != null) {
            hash = obj.hashCode();
        } else {
            hash = 0;
        }
        return this.root.get(hash, obj, 0);
    }

    @Override // java.util.Map
    public final int hashCode() {
        return entrySet().hashCode();
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override // java.util.Map
    public final Set keySet() {
        return new MapView(this, (byte) 1);
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final int size() {
        return this.size;
    }

    @Override // java.util.Map
    public final String toString() {
        EntryFormatter entryFormatter = new EntryFormatter(this, (byte) 1);
        return CollectionsKt.joinToString(entrySet(), ", ", "{", "}", -1, "...", entryFormatter);
    }

    @Override // java.util.Map
    public final Collection values() {
        return new ValuesView(this, (byte) 1);
    }
}
