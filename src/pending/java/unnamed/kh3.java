package unnamed;

import java.util.Iterator;

/**
 * A depth-first iterator over nodes of type q below the start node. m holds the next match, so
 * hasNext and next can both call a() without skipping a node.
 */
public final class kh3 implements Iterator {
    public yg3 n;
    public yg3 m;
    public final Class q;
    public yg3 o;
    public yg3 l;
    public yg3 p;

    /**
     * When it matches cls, the start node itself is the first node returned.
     */
    public kh3(yg3 treeNode, Class cls) {
        this.q = cls;
        if (cls.isInstance(treeNode)) {
            this.m = treeNode;
        }
        this.n = treeNode;
        this.o = treeNode;
        this.l = treeNode;
        this.p = treeNode.x();
    }

    // Walks depth-first from the current node to the next one of the filtered type.
    public final void a() {
        // Returns early when a match is already held.
        if (this.m != null) {
            return;
        }
        // When p was set and n.l is null, the walk goes back to o, the node returned before n.
        if (this.p != null && this.n.l == null) {
            this.n = this.o;
        }
        yg3 treeNode = this.n;
        yg3 treeNode2 = null;
        while (true) {
            if (treeNode.h() > 0) {
                treeNode = treeNode.g(0);
            } else if (this.l == treeNode) {
                treeNode = null;
            } else if (treeNode.q() != null) {
                treeNode = treeNode.q();
            } else {
                do {
                    yg3 parent = treeNode.x();
                    treeNode = parent;
                    if (parent == null) {
                        this.m = null;
                        return;
                    } else if (this.l == treeNode) {
                        this.m = null;
                        return;
                    }
                } while (treeNode.q() == null);
                treeNode = treeNode.q();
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
        yg3 treeNode = this.m;
        if (treeNode != null) {
            this.o = this.n;
            this.n = treeNode;
            this.p = treeNode.x();
            this.m = null;
            return treeNode;
        }
        m62.k();
        return null;
    }

    @Override
    public final void remove() {
        // This acts on n, the node most recently returned by next.
        this.n.z();
    }
}
