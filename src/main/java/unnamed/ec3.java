package unnamed;

/** compose-runtime's MutableVector as CacheEntry reads it: the content array and the size. */
public final class ec3 {
    public final Object[] l;
    public final int n;

    public ec3(Object[] content, int size) {
        this.l = content;
        this.n = size;
    }
}
