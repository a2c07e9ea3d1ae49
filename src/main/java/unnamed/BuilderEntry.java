package unnamed;

import java.util.AbstractMap;

/**
 * An entry of a MapBuilder's iterator (kotlinx's MutableMapEntry): setValue writes the value
 * through to the builder, then the iterator's path is rebuilt in the new trie at its next key.
 */
public final class BuilderEntry extends AbstractMap.SimpleEntry {
    private final PersistentMapIterator iterator;

    public BuilderEntry(PersistentMapIterator iterator, Object key, Object value) {
        super(key, value);
        this.iterator = iterator;
    }

    @Override
    public Object setValue(Object value) {
        Object previous = super.setValue(value);
        MapBuilder map = iterator.map;
        if (!map.containsKey(getKey())) {
            return previous;
        }
        if (iterator.hasNext) {
            PathNode pathNode = iterator.path[iterator.index];
            Object nextKey = pathNode.keys[pathNode.index];
            map.put(getKey(), value);
            iterator.insert(nextKey != null ? nextKey.hashCode() : 0, map.rootNode, nextKey, 0);
        } else {
            map.put(getKey(), value);
        }
        iterator.modCount = map.modCount;
        return previous;
    }
}
