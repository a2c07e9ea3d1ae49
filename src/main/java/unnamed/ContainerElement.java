package unnamed;

final class ContainerElement extends m83
{
    public final bb3 target;
    
    public ContainerElement(final bb3 target) {
        this.target = target;
    }
    
    @Override
    public final f83 a() {
        final ix1 n = new ix1();
        n.z = this.target;
        return n;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equality and hashing depend only on target.
        return this == o || (o instanceof ContainerElement && b92.k(((ContainerElement)o).target, this.target));
    }
    
    @Override
    public final int hashCode() {
        return this.target.hashCode() * 31;
    }
    
    @Override
    public final void b(final f83 node) {
        final ix1 current = (ix1)node;
        // i1 runs only when target actually changes, and always before the new target is stored.
        if (!b92.k(current.z, this.target)) {
            current.i1();
            current.z = this.target;
        }
    }
}
