/*
 * Iterates a mutable persistent map builder's trie, using one PathNode frame per depth to hold the
 * position. next records the key it returns and allows one remove. remove deletes that key through
 * the map and, if entries remain, walks the new root again to find the next key. A saved modCount,
 * taken at construction and after each of its own removals, makes next fail after any other change
 * to the map.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public class PersistentMapIterator extends TrieIterator {
    public Object currentKey;
    public boolean mutable;
    public final MapBuilder map;
    public int modCount;

    public PersistentMapIterator(MapBuilder map, PathNode[] pathNodes) {
        super(map.rootNode, pathNodes);
        this.map = map;
        this.modCount = map.modCount;
    }

    /**
     * Descends along key's hash and fills each depth's frame until the frame at depth points at
     * key; index then names that depth. Each level consumes 5 hash bits, so depth 6 (shift 30)
     * still uses a bitmap and depth 7 (shift 35) is a collision node.
     */
    public final void insert(int hash, TrieNode trieNode, Object key, int depth) {
        int shift = depth * 5;
        PathNode[] pathNodes = this.path;
        if (shift > 30) {
            // Past the deepest level keys sit in a collision node, so scan for the key
            PathNode pathNode = pathNodes[depth];
            Object[] buffer = trieNode.buffer;
            // The frame spans the whole collision buffer from entry 0 and then steps by two slots
            // (key, value) until key matches, so key must be present in this node.
            pathNode.insertAt(buffer, buffer.length, 0);
            while (true) {
                PathNode current = pathNodes[depth];
                if (Intrinsics.areEqual(current.keys[current.index], key)) {
                    this.index = depth;
                    return;
                }
                pathNodes[depth].index += 2;
            }
        } else {
            int hashFragment = TrieNode.hashFragment(hash, shift);
            int bit = 1 << hashFragment;
            if (trieNode.hasBit(bit)) {
                int dataIndex = trieNode.dataIndex(bit);
                // bitCount(bitmap) times 2 is the number of key and value slots at the front of
                // the buffer, so the frame stops before the child nodes; a bitmap of 0b1011 gives
                // 6.
                pathNodes[depth].insertAt(trieNode.buffer, Integer.bitCount(trieNode.bitmap) << 1, dataIndex);
                this.index = depth;
                return;
            }
            int nodeIndex = trieNode.nodeIndex(bit);
            TrieNode child = trieNode.getChild(nodeIndex);
            pathNodes[depth].insertAt(trieNode.buffer, Integer.bitCount(trieNode.bitmap) << 1, nodeIndex);
            insert(hash, child, key, depth + 1);
        }
    }

    @Override
    public final void remove() {
        if (this.mutable) {
            boolean hasNext = this.hasNext;
            MapBuilder mapBuilder = this.map;
            if (hasNext) {
                if (!hasNext) {
                    Exceptions.throwNoSuchElement();
                    return;
                }
                PathNode pathNode = this.path[this.index];
                Object nextKey = pathNode.keys[pathNode.index];
                Object removedKey = this.currentKey;
                TypeIntrinsics.asMutableMap(mapBuilder).remove(removedKey);
                // The removal can restructure the trie and leave the old path stale. Walking again
                // from the new root to nextKey restores the position, and a null key hashes as 0.
                insert(nextKey != null ? nextKey.hashCode() : 0, mapBuilder.rootNode, nextKey, 0);
            } else {
                Object removedKey = this.currentKey;
                TypeIntrinsics.asMutableMap(mapBuilder).remove(removedKey);
            }
            // Clearing mutable sends a second remove without an intervening next to the
            // illegal-state branch, and taking the map's modCount keeps this iterator's own
            // removal from tripping the check in next.
            this.currentKey = null;
            this.mutable = false;
            this.modCount = mapBuilder.modCount;
            return;
        }
        Preconditions.throwIllegalState();
    }

    @Override
    public final Object next() {
        if (this.map.modCount == this.modCount) {
            if (this.hasNext) {
                PathNode pathNode = this.path[this.index];
                this.currentKey = pathNode.keys[pathNode.index];
                this.mutable = true;
                return super.next();
            }
            Exceptions.throwNoSuchElement();
            return null;
        }
        CheckFailures.throwConcurrentModification();
        return null;
    }
}
