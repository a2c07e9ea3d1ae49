package unnamed;

/** What a put made of a trie node: the new node, and whether a key was added (not only a value replaced). */
public final class NodeResult {
    public final TrieNode node;
    public final boolean changed;

    public NodeResult(TrieNode node, boolean changed) {
        this.node = node;
        this.changed = changed;
    }
}
