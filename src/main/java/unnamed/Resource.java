package unnamed;

/** A resource whose content can be read once; close() frees it and release() does the same. */
public interface Resource {
    byte[] bytes();

    void close();

    default void release() {
        close();
    }
}
