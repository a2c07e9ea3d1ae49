package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** A read-only view of an ImmutableHashMap: kind 0 is its entry set, kind 1 its key set. */
public final class MapView extends AbstractSet {
    public final ImmutableHashMap map;
    public final byte kind;

    public MapView(ImmutableHashMap map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public Iterator iterator() {
        return new TrieIterator(map.root, PathNode.path(kind));
    }

    @Override
    public boolean contains(Object element) {
        if (kind == 1) {
            return map.containsKey(element);
        }
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) element;
        Object value = map.get(entry.getKey());
        return value != null ? value.equals(entry.getValue()) : entry.getValue() == null && map.containsKey(entry.getKey());
    }
}
