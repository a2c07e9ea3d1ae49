package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Reads bytes from receiveBuffer and blocks on the connection monitor until data arrives, the
 * stream finishes, or an error is set.
 */
public final class Http2FlowSource implements gx4
{
    public final gz1 connection;
    public final a20 receiveBuffer;
    public final a20 readBuffer;
    public final long byteCount;
    public boolean isFinished;
    public boolean closed;
    
    public Http2FlowSource(final gz1 connection, final long byteCount, final boolean isFinished) {
        super();
        this.connection = connection;
        this.byteCount = byteCount;
        this.isFinished = isFinished;
        this.readBuffer = new a20();
        this.receiveBuffer = new a20();
    }
    
    @Override
    public final long B(final long n, final a20 sink) {
        try {
            // A negative count goes to Log2.g with "byteCount < 0: " and returns 0.
            if (n >= 0L) {
                boolean retry;
                IOException errorException;
                long read;
                do {
                    final gz1 connection = this.connection;
                    // All stream state is read under the connection lock. wait() releases the lock
                    // while blocked.
                    synchronized (connection) {
                        connection.m.getClass();
                        final dz1 t = connection.t;
                        retry = true;
                        final boolean timeoutEntered = t.n || t.l;
                        // Exit in the finally block runs only when enter ran here.
                        if (timeoutEntered) {
                            connection.u.h();
                        }
                        try {
                            // An error is reported only while the stream is unfinished.
                            // connection.x takes precedence over a new k05 built from g().
                            if (connection.g() != null && !this.isFinished) {
                                errorException = connection.x;
                                if (errorException == null) {
                                    errorException = new k05(Objects.requireNonNull(connection.g()));
                                }
                            }
                            else {
                                errorException = null;
                            }
                            // A closed stream throws even when data is still buffered.
                            if (this.closed) {
                                throw new IOException("stream closed");
                            }
                            final a20 receiveBuffer = this.receiveBuffer;
                            final long size = receiveBuffer.m;
                            if (size > 0L) {
                                // Reads at most min(n, size); for example, n = 8192 with 100
                                // buffered reads 100.
                                read = receiveBuffer.B(Math.min(n, size), sink);
                                ux.b(connection.n, read, 0L, 2);
                                final long unacknowledged = connection.n.a();
                                // acknowledge once half of the window has been consumed
                                if (errorException == null && unacknowledged >= connection.m.B.a() / 2) {
                                    connection.m.o(connection.l, unacknowledged);
                                    ux.b(connection.n, 0L, unacknowledged, 1);
                                }
                                retry = false;
                            }
                            else {
                                // Waits only while the stream is unfinished and has no error.
                                // Otherwise it leaves with -1 and does not retry.
                                if (!this.isFinished && errorException == null) {
                                    try {
                                        connection.wait();
                                    }
                                    catch (final InterruptedException ex) {
                                        // The interrupt flag is restored before the exception is
                                        // converted.
                                        Thread.currentThread().interrupt();
                                        throw new InterruptedIOException();
                                    }
                                }
                                else {
                                    retry = false;
                                }
                                read = -1L;
                            }
                        }
                        finally {
                            if (timeoutEntered) {
                                connection.u.k();
                            }
                        }
                    }
                    this.connection.m.A.getClass();
                } while (retry);
                // Buffered data wins: an error is thrown only when nothing was read.
                if (read != -1L) {
                    return read;
                }
                if (errorException != null) {
                    throw errorException;
                }
                // -1 means the stream has ended.
                return -1L;
            }
            Log2.g(Formatter2.k(n, "byteCount < 0: "));
            return 0L;
        }
        catch (final Throwable thrown) {
            // Any Throwable, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final le5 a() {
        return this.connection.u;
    }
    
    @Override
    public final void close() {
        final gz1 connection = this.connection;
        long size;
        // Under the lock, this marks the source closed, discards buffered bytes, and wakes any
        // reader blocked in wait(), which then throws "stream closed".
        synchronized (connection) {
            this.closed = true;
            final a20 receiveBuffer = this.receiveBuffer;
            size = receiveBuffer.m;
            receiveBuffer.b();
            connection.notifyAll();
        }
        // The discarded byte count is passed on outside the lock, and only when it is positive.
        if (size > 0L) {
            final gz1 stream = this.connection;
            final TimeZone timeZone = n46.a;
            stream.m.i(size);
        }
        this.connection.a();
    }
    
    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
