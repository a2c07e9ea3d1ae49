package unnamed;

/** compose-runtime's MutableVector as CacheEntry reads it: the content array and the size. */
public final class ObserverVector {
    public final Object[] content;
    public final int size;

    public ObserverVector(Object[] content, int size) {
        this.content = content;
        this.size = size;
    }
}
