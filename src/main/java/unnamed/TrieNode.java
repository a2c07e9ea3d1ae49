package unnamed;

import java.util.Objects;

/**
 * A node of the persistent map's hash trie. Each level reads 5 bits of a key's hash
 * (hashFragment, shifts 0 to 30). buffer holds the node's entries as key, value pairs
 * first, in the order of their hash fragments (bitmap marks them), then its child nodes in reverse
 * order (nodeMap marks them). Below shift 30 the hash is used up: such a collision node holds only
 * pairs. Nodes never change; put and remove return new ones.
 */
public final class TrieNode {
    public static final TrieNode EMPTY = new TrieNode(0, 0, new Object[0]);

    public final int bitmap;
    public final int nodeMap;
    public final Object[] buffer;

    public TrieNode(int bitmap, int nodeMap, Object[] buffer) {
        this.bitmap = bitmap;
        this.nodeMap = nodeMap;
        this.buffer = buffer;
    }

    /** The 5 bits of hash that pick a slot at the trie level of shift (0, 5, ... 30). */
    public static int hashFragment(int hash, int shift) {
        return (hash >> shift) & 31;
    }

    public boolean hasBit(int bit) {
        return (bitmap & bit) != 0;
    }

    public int dataIndex(int bit) {
        return Integer.bitCount(bitmap & (bit - 1)) << 1;
    }

    public int nodeIndex(int bit) {
        return buffer.length - 1 - Integer.bitCount(nodeMap & (bit - 1));
    }

    public TrieNode getChild(int nodeIndex) {
        return (TrieNode) buffer[nodeIndex];
    }

    public Object get(int hash, Object key, int shift) {
        int bit = 1 << hashFragment(hash, shift);
        if (hasBit(bit)) {
            int index = dataIndex(bit);
            return Objects.equals(key, buffer[index]) ? buffer[index + 1] : null;
        }
        if ((nodeMap & bit) != 0) {
            TrieNode child = getChild(nodeIndex(bit));
            if (shift == 30) {
                int index = child.collisionIndex(key);
                return index < 0 ? null : child.buffer[index + 1];
            }
            return child.get(hash, key, shift + 5);
        }
        return null;
    }

    public boolean containsKey(int hash, Object key, int shift) {
        int bit = 1 << hashFragment(hash, shift);
        if (hasBit(bit)) {
            return Objects.equals(key, buffer[dataIndex(bit)]);
        }
        if ((nodeMap & bit) != 0) {
            TrieNode child = getChild(nodeIndex(bit));
            return shift == 30 ? child.collisionIndex(key) >= 0 : child.containsKey(hash, key, shift + 5);
        }
        return false;
    }

    /** The node with key set to value, or null when key already holds this very value. */
    public NodeResult put(int hash, Object key, Object value, int shift) {
        int bit = 1 << hashFragment(hash, shift);
        if (hasBit(bit)) {
            int index = dataIndex(bit);
            if (Objects.equals(key, buffer[index])) {
                if (buffer[index + 1] == value) {
                    return null;
                }
                Object[] copy = buffer.clone();
                copy[index + 1] = value;
                return new NodeResult(new TrieNode(bitmap, nodeMap, copy), false);
            }
            // Another key has this fragment: both move down into a new child node.
            Object stored = buffer[index];
            TrieNode child = makeNode(stored != null ? stored.hashCode() : 0, stored, buffer[index + 1], hash, key, value, shift + 5);
            int position = buffer.length - 2 - Integer.bitCount(nodeMap & (bit - 1));
            Object[] copy = new Object[buffer.length - 1];
            System.arraycopy(buffer, 0, copy, 0, index);
            System.arraycopy(buffer, index + 2, copy, index, position - index);
            copy[position] = child;
            System.arraycopy(buffer, position + 2, copy, position + 1, buffer.length - position - 2);
            return new NodeResult(new TrieNode(bitmap ^ bit, nodeMap | bit, copy), true);
        }
        if ((nodeMap & bit) != 0) {
            int nodeIndex = nodeIndex(bit);
            TrieNode child = getChild(nodeIndex);
            NodeResult result = shift == 30 ? child.collisionPut(key, value) : child.put(hash, key, value, shift + 5);
            if (result == null) {
                return null;
            }
            Object[] copy = buffer.clone();
            copy[nodeIndex] = result.node;
            return new NodeResult(new TrieNode(bitmap, nodeMap, copy), result.changed);
        }
        int index = dataIndex(bit);
        Object[] copy = new Object[buffer.length + 2];
        System.arraycopy(buffer, 0, copy, 0, index);
        copy[index] = key;
        copy[index + 1] = value;
        System.arraycopy(buffer, index, copy, index + 2, buffer.length - index);
        return new NodeResult(new TrieNode(bitmap | bit, nodeMap, copy), true);
    }

    /**
     * The node without key: this same node when key is absent, null when nothing is left. A child
     * left with one entry takes this node's place only when it is all this node holds, so no entry
     * moves ahead of the others and a MapBuilder iterator that removes sees each entry once.
     */
    public TrieNode remove(int hash, Object key, int shift) {
        int bit = 1 << hashFragment(hash, shift);
        if (hasBit(bit)) {
            int index = dataIndex(bit);
            if (!Objects.equals(key, buffer[index])) {
                return this;
            }
            return buffer.length == 2 ? null : new TrieNode(bitmap ^ bit, nodeMap, without(buffer, index, 2));
        }
        if ((nodeMap & bit) == 0) {
            return this;
        }
        int nodeIndex = nodeIndex(bit);
        TrieNode child = getChild(nodeIndex);
        TrieNode newChild = shift == 30 ? child.collisionRemove(key) : child.remove(hash, key, shift + 5);
        if (newChild == child) {
            return this;
        }
        if (newChild == null) {
            return buffer.length == 1 ? null : new TrieNode(bitmap, nodeMap ^ bit, without(buffer, nodeIndex, 1));
        }
        if (buffer.length == 1 && newChild.buffer.length == 2 && newChild.nodeMap == 0) {
            return new TrieNode(nodeMap, 0, newChild.buffer);
        }
        Object[] copy = buffer.clone();
        copy[nodeIndex] = newChild;
        return new TrieNode(bitmap, nodeMap, copy);
    }

    private int collisionIndex(Object key) {
        for (int i = 0; i < buffer.length; i += 2) {
            if (Objects.equals(key, buffer[i])) {
                return i;
            }
        }
        return -1;
    }

    private NodeResult collisionPut(Object key, Object value) {
        int index = collisionIndex(key);
        if (index >= 0) {
            if (buffer[index + 1] == value) {
                return null;
            }
            Object[] copy = buffer.clone();
            copy[index + 1] = value;
            return new NodeResult(new TrieNode(0, 0, copy), false);
        }
        Object[] copy = new Object[buffer.length + 2];
        copy[0] = key;
        copy[1] = value;
        System.arraycopy(buffer, 0, copy, 2, buffer.length);
        return new NodeResult(new TrieNode(0, 0, copy), true);
    }

    private TrieNode collisionRemove(Object key) {
        int index = collisionIndex(key);
        if (index < 0) {
            return this;
        }
        return buffer.length == 2 ? null : new TrieNode(0, 0, without(buffer, index, 2));
    }

    /** A node holding both entries, split by their hash fragments at shift, or a collision node past shift 30. */
    private static TrieNode makeNode(int hash1, Object key1, Object value1, int hash2, Object key2, Object value2, int shift) {
        if (shift > 30) {
            return new TrieNode(0, 0, new Object[]{key1, value1, key2, value2});
        }
        int fragment1 = hashFragment(hash1, shift);
        int fragment2 = hashFragment(hash2, shift);
        if (fragment1 != fragment2) {
            Object[] pairs = fragment1 < fragment2 ? new Object[]{key1, value1, key2, value2} : new Object[]{key2, value2, key1, value1};
            return new TrieNode((1 << fragment1) | (1 << fragment2), 0, pairs);
        }
        return new TrieNode(0, 1 << fragment1, new Object[]{makeNode(hash1, key1, value1, hash2, key2, value2, shift + 5)});
    }

    private static Object[] without(Object[] buffer, int index, int count) {
        Object[] copy = new Object[buffer.length - count];
        System.arraycopy(buffer, 0, copy, 0, index);
        System.arraycopy(buffer, index + count, copy, index, buffer.length - index - count);
        return copy;
    }
}
