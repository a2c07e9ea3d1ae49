package unnamed;

import java.util.AbstractMap;

/**
 * One level of a TrieIterator's path: a trie node's buffer (keys), how much of it holds entries
 * (dataSize) and the position in it (index, 2 slots per entry, then 1 per child node). kind picks
 * what next returns: 0 the entry (one that writes through to the map when a MapBuilder's iterator
 * walks the path), 1 the key, 2 the value.
 */
public final class PathNode {
    public Object[] keys = new Object[0];
    public int dataSize;
    public int index;
    public final byte kind;

    public PathNode(byte kind) {
        this.kind = kind;
    }

    /** A path for every level of the trie (shifts 0 to 30, then a collision node). */
    public static PathNode[] path(byte kind) {
        PathNode[] path = new PathNode[8];
        for (int i = 0; i < path.length; i++) {
            path[i] = new PathNode(kind);
        }
        return path;
    }

    public void insertAt(Object[] buffer, int dataSize, int index) {
        this.keys = buffer;
        this.dataSize = dataSize;
        this.index = index;
    }

    public boolean hasNextKey() {
        return index < dataSize;
    }

    public boolean hasNextNode() {
        return index >= dataSize && index < keys.length;
    }

    public TrieNode currentNode() {
        return (TrieNode) keys[index];
    }

    public void moveToNextNode() {
        index++;
    }

    public Object next(TrieIterator iterator) {
        Object key = keys[index];
        Object value = keys[index + 1];
        index += 2;
        switch (kind) {
            case 0:
                return iterator instanceof PersistentMapIterator
                        ? new BuilderEntry((PersistentMapIterator) iterator, key, value)
                        : new AbstractMap.SimpleImmutableEntry(key, value);
            case 1:
                return key;
            default:
                return value;
        }
    }
}
