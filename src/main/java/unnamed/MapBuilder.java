package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The builder of an ImmutableHashMap: a mutable map over the same trie. put and remove replace
 * rootNode; modCount counts the changes of size, which its iterators check. build returns the map.
 */
public final class MapBuilder extends AbstractMap {
    public TrieNode rootNode;
    public int modCount;
    private int size;
    private ImmutableHashMap built;

    public MapBuilder(ImmutableHashMap map) {
        this.built = map;
        this.rootNode = map.root;
        this.size = map.size;
    }

    /** The map as it is now; the same instance until the next change. */
    public ImmutableHashMap build() {
        if (built == null) {
            built = new ImmutableHashMap(rootNode, size);
        }
        return built;
    }

    private static int hash(Object key) {
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return rootNode.containsKey(hash(key), key, 0);
    }

    @Override
    public Object get(Object key) {
        return rootNode.get(hash(key), key, 0);
    }

    @Override
    public Object put(Object key, Object value) {
        Object previous = get(key);
        NodeResult result = rootNode.put(hash(key), key, value, 0);
        if (result != null) {
            rootNode = result.node;
            built = null;
            if (result.changed) {
                size++;
                modCount++;
            }
        }
        return previous;
    }

    @Override
    public Object remove(Object key) {
        Object previous = get(key);
        TrieNode node = rootNode.remove(hash(key), key, 0);
        if (node != rootNode) {
            rootNode = node != null ? node : TrieNode.EMPTY;
            built = null;
            size--;
            modCount++;
        }
        return previous;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new PersistentMapIterator(MapBuilder.this, PathNode.path((byte) 0));
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
