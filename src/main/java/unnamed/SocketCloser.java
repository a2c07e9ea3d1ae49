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
        // A failure to close is logged, not thrown, so the caller continues.
        try {
            this.socket.close();
        }
        catch (final Exception e) {
            JvmOkio.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        }
        catch (final AssertionError e2) {
            // An AssertionError is swallowed only when JvmOkio.isAndroidGetsocknameError accepts it; any other AssertionError
            // is rethrown.
            if (JvmOkio.isAndroidGetsocknameError(e2)) {
                JvmOkio.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e2);
                return;
            }
            throw e2;
        }
    }

    /**
     * Always returns a new SocketTimeoutException("timeout"). A null argument leaves it with no
     * cause.
     */
    public final IOException newTimeoutException(final IOException ex) {
        final SocketTimeoutException ex2 = new SocketTimeoutException("timeout");
        if (ex != null) {
            ex2.initCause(ex);
        }
        return ex2;
    }
}
