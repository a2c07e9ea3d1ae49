/*
 * Static helpers that throw: IllegalArgumentException with a message, or a bare
 * IllegalStateException. Neither returns normally.
 */
package unnamed;

/** Failed preconditions. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }
}
