/*
 * Exposes an ImmutableHashMap's values as a read-only collection: size and contains defer to the
 * map, and iteration walks its trie from the root.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/** The read-only values of an ImmutableHashMap (kind 1 is this view). */
public final class ValuesView extends AbstractCollection {
    public final ImmutableHashMap map;
    public final byte kind;

    public ValuesView(ImmutableHashMap map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public Iterator iterator() {
        // Each call starts a new walk from the map's current root.
        return new TrieIterator(map.root, PathNode.path((byte) 2));
    }

    @Override
    public boolean contains(Object element) {
        return map.containsValue(element);
    }
}
