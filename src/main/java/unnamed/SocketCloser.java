/*
 * Okio timeout that closes a socket when its deadline passes, so any read or write blocked on that
 * socket fails. timedOut logs close failures as warnings instead of throwing them.
 * newTimeoutException turns a timeout into a SocketTimeoutException, with the original IOException
 * as its cause when one is given.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import okio.AsyncTimeout;

public final class SocketCloser extends AsyncTimeout {
    public final Socket socket;

    public SocketCloser(final Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void timedOut() {
        try {
            this.socket.close();
        }
        catch (final Exception e) {
            JvmOkio.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        }
        catch (final AssertionError error) {
            // An AssertionError is swallowed only when JvmOkio.isAndroidGetsocknameError accepts it; any other AssertionError
            // is rethrown.
            if (JvmOkio.isAndroidGetsocknameError(error)) {
                JvmOkio.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, error);
                return;
            }
            throw error;
        }
    }

    /**
     * The message is always "timeout"; with a null cause, no cause is set.
     */
    public final IOException newTimeoutException(final IOException cause) {
        final SocketTimeoutException exception = new SocketTimeoutException("timeout");
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }
}
