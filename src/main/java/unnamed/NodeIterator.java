package unnamed;

import java.util.Iterator;
import org.jsoup.nodes.Node;

/**
 * A depth-first iterator over nodes of type `type` below the start node. next holds the next match, so
 * hasNext and next can both call findNext() without skipping a node.
 */
public final class NodeIterator implements Iterator {
    public Node current;
    public Node next;
    public final Class type;
    public Node previous;
    public Node root;
    public Node currentParent;

    /**
     * When it matches cls, the start node itself is the first node returned.
     */
    public NodeIterator(Node treeNode, Class cls) {
        this.type = cls;
        if (cls.isInstance(treeNode)) {
            this.next = treeNode;
        }
        this.current = treeNode;
        this.previous = treeNode;
        this.root = treeNode;
        this.currentParent = treeNode.parent();
    }

    // Walks depth-first from the current node to the next one of the filtered type.
    public final void findNext() {
        // Returns early when a match is already held.
        if (this.next != null) {
            return;
        }
        // When currentParent was set and current has no parent, the walk goes back to previous, the node
        // returned before current.
        if (this.currentParent != null && this.current.parentNode() == null) {
            this.current = this.previous;
        }
        Node treeNode = this.current;
        Node found = null;
        while (true) {
            if (treeNode.childNodeSize() > 0) {
                treeNode = treeNode.childNode(0);
            } else if (this.root == treeNode) {
                treeNode = null;
            } else if (treeNode.nextSibling() != null) {
                treeNode = treeNode.nextSibling();
            } else {
                do {
                    Node parent = treeNode.parent();
                    treeNode = parent;
                    if (parent == null) {
                        this.next = null;
                        return;
                    } else if (this.root == treeNode) {
                        this.next = null;
                        return;
                    }
                } while (treeNode.nextSibling() == null);
                treeNode = treeNode.nextSibling();
            }
            if (treeNode == null) {
                break;
            }
            if (this.type.isInstance(treeNode)) {
                found = treeNode;
                break;
            }
        }
        this.next = found;
    }

    @Override
    public final boolean hasNext() {
        findNext();
        return this.next != null;
    }

    @Override
    public final Object next() {
        findNext();
        Node treeNode = this.next;
        if (treeNode != null) {
            this.previous = this.current;
            this.current = treeNode;
            this.currentParent = treeNode.parent();
            this.next = null;
            return treeNode;
        }
        m62.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        // This acts on current, the node most recently returned by next.
        this.current.remove();
    }
}
