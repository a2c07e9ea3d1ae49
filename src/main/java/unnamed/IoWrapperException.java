/*
 * Wraps any Throwable as its cause so it can travel along paths typed for IOException.
 */
package unnamed;

import java.io.IOException;

public final class IoWrapperException extends IOException {
    public IoWrapperException(Throwable cause) {
        super(cause);
    }
}
