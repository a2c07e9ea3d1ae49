package unnamed;

import java.util.Iterator;
import org.jsoup.nodes.Node;

/**
 * A depth-first iterator over nodes of type q below the start node. m holds the next match, so
 * hasNext and next can both call a() without skipping a node.
 */
public final class kh3 implements Iterator {
    public Node n;
    public Node m;
    public final Class q;
    public Node o;
    public Node l;
    public Node p;

    /**
     * When it matches cls, the start node itself is the first node returned.
     */
    public kh3(Node treeNode, Class cls) {
        this.q = cls;
        if (cls.isInstance(treeNode)) {
            this.m = treeNode;
        }
        this.n = treeNode;
        this.o = treeNode;
        this.l = treeNode;
        this.p = treeNode.parent();
    }

    // Walks depth-first from the current node to the next one of the filtered type.
    public final void a() {
        // Returns early when a match is already held.
        if (this.m != null) {
            return;
        }
        // When p was set and n has no parent, the walk goes back to o, the node returned before n.
        if (this.p != null && this.n.parentNode() == null) {
            this.n = this.o;
        }
        Node treeNode = this.n;
        Node treeNode2 = null;
        while (true) {
            if (treeNode.childNodeSize() > 0) {
                treeNode = treeNode.childNode(0);
            } else if (this.l == treeNode) {
                treeNode = null;
            } else if (treeNode.nextSibling() != null) {
                treeNode = treeNode.nextSibling();
            } else {
                do {
                    Node parent = treeNode.parent();
                    treeNode = parent;
                    if (parent == null) {
                        this.m = null;
                        return;
                    } else if (this.l == treeNode) {
                        this.m = null;
                        return;
                    }
                } while (treeNode.nextSibling() == null);
                treeNode = treeNode.nextSibling();
            }
            if (treeNode == null) {
                break;
            }
            if (this.q.isInstance(treeNode)) {
                treeNode2 = treeNode;
                break;
            }
        }
        this.m = treeNode2;
    }

    @Override
    public final boolean hasNext() {
        a();
        return this.m != null;
    }

    @Override
    public final Object next() {
        a();
        Node treeNode = this.m;
        if (treeNode != null) {
            this.o = this.n;
            this.n = treeNode;
            this.p = treeNode.parent();
            this.m = null;
            return treeNode;
        }
        m62.k();
        return null;
    }

    @Override
    public final void remove() {
        // This acts on n, the node most recently returned by next.
        this.n.remove();
    }
}
