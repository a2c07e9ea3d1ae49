package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Objects;
import java.util.TimeZone;
import okhttp3.internal._UtilJvmKt;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.StreamResetException;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * Reads bytes from receiveBuffer and blocks on the connection monitor until data arrives, the
 * stream finishes, or an error is set.
 */
public final class Http2FlowSource implements Source
{
    public final Http2Stream connection;
    public final Buffer receiveBuffer;
    public final Buffer readBuffer;
    public final long byteCount;
    public boolean isFinished;
    public boolean closed;
    
    public Http2FlowSource(final Http2Stream connection, final long byteCount, final boolean isFinished) {
        super();
        this.connection = connection;
        this.byteCount = byteCount;
        this.isFinished = isFinished;
        this.readBuffer = new Buffer();
        this.receiveBuffer = new Buffer();
    }
    
    @Override
    public final long read(final Buffer sink, final long n) {
        try {
            // A negative count goes to CheckFailures.fail with "byteCount < 0: " and returns 0.
            if (n >= 0L) {
                boolean retry;
                IOException errorException;
                long read;
                do {
                    final Http2Stream connection = this.connection;
                    // All stream state is read under the connection lock. wait() releases the lock
                    // while blocked.
                    synchronized (connection) {
                        connection.getConnection().getClass();
                        final Http2Stream.FramingSink t = connection.getSink();
                        retry = true;
                        final boolean timeoutEntered = t.getClosed() || t.getFinished();
                        // Exit in the finally block runs only when enter ran here.
                        if (timeoutEntered) {
                            connection.getReadTimeout$okhttp().enter();
                        }
                        try {
                            // An error is reported only while the stream is unfinished.
                            // errorException takes precedence over a new StreamResetException.
                            if (connection.getErrorCode$okhttp() != null && !this.isFinished) {
                                errorException = connection.getErrorException$okhttp();
                                if (errorException == null) {
                                    errorException = new StreamResetException(Objects.requireNonNull(connection.getErrorCode$okhttp()));
                                }
                            }
                            else {
                                errorException = null;
                            }
                            // A closed stream throws even when data is still buffered.
                            if (this.closed) {
                                throw new IOException("stream closed");
                            }
                            final Buffer receiveBuffer = this.receiveBuffer;
                            final long size = receiveBuffer.size();
                            if (size > 0L) {
                                // Reads at most min(n, size); for example, n = 8192 with 100
                                // buffered reads 100.
                                read = receiveBuffer.read(sink, Math.min(n, size));
                                connection.getReadBytes().update(read, 0L);
                                final long unacknowledged = connection.getReadBytes().getUnacknowledged();
                                // acknowledge once half of the window has been consumed
                                if (errorException == null && unacknowledged >= connection.getConnection().getOkHttpSettings().getInitialWindowSize() / 2) {
                                    connection.getConnection().writeWindowUpdateLater$okhttp(connection.getId(), unacknowledged);
                                    connection.getReadBytes().update(0L, unacknowledged);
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
                                connection.getReadTimeout$okhttp().exitAndThrowIfTimedOut();
                            }
                        }
                    }
                    this.connection.getConnection().getFlowControlListener$okhttp().getClass();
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
            CheckFailures.fail("byteCount < 0: " + n);
            return 0L;
        }
        catch (final Throwable thrown) {
            // Any Throwable, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final Timeout timeout() {
        return this.connection.getReadTimeout$okhttp();
    }
    
    @Override
    public final void close() throws IOException {
        final Http2Stream connection = this.connection;
        long size;
        // Under the lock, this marks the source closed, discards buffered bytes, and wakes any
        // reader blocked in wait(), which then throws "stream closed".
        synchronized (connection) {
            this.closed = true;
            final Buffer receiveBuffer = this.receiveBuffer;
            size = receiveBuffer.size();
            receiveBuffer.clear();
            connection.notifyAll();
        }
        // The discarded byte count is passed on outside the lock, and only when it is positive.
        if (size > 0L) {
            final Http2Stream stream = this.connection;
            final TimeZone timeZone = _UtilJvmKt.UTC;
            stream.getConnection().updateConnectionFlowControl$okhttp(size);
        }
        this.connection.cancelStreamIfNecessary$okhttp();
    }
    
    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
