package unnamed;

import java.util.Iterator;

/**
 * Walks a trie depth first: path holds one PathNode per level and index is the level whose next
 * entry comes next. next returns what the path's kind picks (entry, key or value).
 */
public class TrieIterator implements Iterator {
    public final PathNode[] path;
    public int index;
    public boolean hasNext = true;

    public TrieIterator(TrieNode root, PathNode[] path) {
        this.path = path;
        path[0].insertAt(root.buffer, Integer.bitCount(root.bitmap) << 1, 0);
        ensureNextEntryIsReady();
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Object next() {
        if (!hasNext) {
            Exceptions.throwNoSuchElement();
        }
        Object result = path[index].next(this);
        ensureNextEntryIsReady();
        return result;
    }

    /** The level at or below depth that has an entry next, going down into child nodes; -1 if none. */
    private int moveToNextNodeWithData(int depth) {
        PathNode level = path[depth];
        if (level.hasNextKey()) {
            return depth;
        }
        if (level.hasNextNode()) {
            TrieNode node = level.currentNode();
            // Level 7 holds a collision node, whose buffer is all entries.
            int dataSize = depth == 6 ? node.buffer.length : Integer.bitCount(node.bitmap) << 1;
            path[depth + 1].insertAt(node.buffer, dataSize, 0);
            return moveToNextNodeWithData(depth + 1);
        }
        return -1;
    }

    private void ensureNextEntryIsReady() {
        if (path[index].hasNextKey()) {
            return;
        }
        for (int depth = index; depth >= 0; depth--) {
            int found = moveToNextNodeWithData(depth);
            if (found == -1 && path[depth].hasNextNode()) {
                path[depth].moveToNextNode();
                found = moveToNextNodeWithData(depth);
            }
            if (found != -1) {
                index = found;
                return;
            }
            if (depth > 0) {
                path[depth - 1].moveToNextNode();
            }
            path[depth].insertAt(new Object[0], 0, 0);
        }
        hasNext = false;
    }
}
