/*
 * Holds the constant ZERO and builds a Marker with 0 at class load.
 */
package unnamed;

public abstract class DefaultValues {
    public static final int ZERO;

    static {
        ZERO = 0;
        new Marker(0);
    }
}
