package unnamed;

/**
 * The persistent map's trie node as ImmutableHashMap calls it: e is the empty node, u puts,
 * d tells whether a key is there and g gets its value. Every node is a TrieNode.
 */
public abstract class pl5 {
    public static final pl5 e = new TrieNode(0, 0, new Object[0]);

    public abstract NodeResult put(int hash, Object key, Object value, int shift);

    public abstract boolean containsKey(int hash, Object key, int shift);

    public abstract Object get(int hash, Object key, int shift);

    public final NodeResult u(int hash, Object key, Object value, int shift) {
        return put(hash, key, value, shift);
    }

    public final boolean d(Object key, int hash, int shift) {
        return containsKey(hash, key, shift);
    }

    public final Object g(Object key, int hash, int shift) {
        return get(hash, key, shift);
    }
}
