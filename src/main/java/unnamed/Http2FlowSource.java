/*
 * Source side of one HTTP/2 stream: receiveBuffer holds bytes received for the stream, and read
 * drains it into the caller's sink while holding the stream's lock. Each read updates the stream's
 * read-byte counters and schedules a window update once enough bytes are unacknowledged. close
 * marks the source closed, discards buffered bytes, wakes any waiting reader and gives the
 * discarded byte count back to the connection's flow control.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Objects;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.StreamResetException;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * Reads bytes from receiveBuffer and blocks on the stream monitor until data arrives, the
 * stream finishes, or an error is set.
 */
public final class Http2FlowSource implements Source
{
    public final Http2Stream stream;
    public final Buffer receiveBuffer;
    public final Buffer readBuffer;
    public final long maxByteCount;
    /**
     * When true and the buffer is empty, read returns -1 instead of waiting, and stream errors are
     * no longer reported.
     */
    public boolean isFinished;
    /**
     * Set by close; any later read throws IOException("stream closed").
     */
    public boolean closed;
    
    public Http2FlowSource(final Http2Stream stream, final long maxByteCount, final boolean isFinished) {
        super();
        this.stream = stream;
        this.maxByteCount = maxByteCount;
        this.isFinished = isFinished;
        this.readBuffer = new Buffer();
        this.receiveBuffer = new Buffer();
    }
    
    @Override
    public final long read(final Buffer sink, final long byteCount) {
        try {
            // A negative count goes to CheckFailures.fail with "byteCount < 0: " and returns 0.
            if (byteCount >= 0L) {
                boolean retry;
                IOException errorException;
                long read;
                do {
                    final Http2Stream stream = this.stream;
                    // All stream state is read under the stream lock. wait() releases the lock
                    // while blocked.
                    synchronized (stream) {
                        stream.getConnection().getClass();
                        final Http2Stream.FramingSink streamSink = stream.getSink();
                        retry = true;
                        // The read timeout is entered here and exited in finally only when the
                        // stream's sink is already closed or finished; otherwise wait() runs
                        // without it.
                        final boolean timeoutEntered = streamSink.getClosed() || streamSink.getFinished();
                        if (timeoutEntered) {
                            stream.getReadTimeout$okhttp().enter();
                        }
                        try {
                            // An error is reported only while the stream is unfinished.
                            // errorException takes precedence over a new StreamResetException.
                            if (stream.getErrorCode$okhttp() != null && !this.isFinished) {
                                errorException = stream.getErrorException$okhttp();
                                if (errorException == null) {
                                    errorException = new StreamResetException(Objects.requireNonNull(stream.getErrorCode$okhttp()));
                                }
                            }
                            else {
                                errorException = null;
                            }
                            // This check comes after errorException is computed, so a closed
                            // source reports "stream closed" even when an error is pending.
                            if (this.closed) {
                                throw new IOException("stream closed");
                            }
                            final Buffer receiveBuffer = this.receiveBuffer;
                            final long size = receiveBuffer.size();
                            if (size > 0L) {
                                // Reads at most min(byteCount, size); for example, byteCount = 8192 with 100
                                // buffered reads 100.
                                read = receiveBuffer.read(sink, Math.min(byteCount, size));
                                stream.getReadBytes().update(read, 0L);
                                final long unacknowledged = stream.getReadBytes().getUnacknowledged();
                                // acknowledge once half of the window has been consumed
                                if (errorException == null && unacknowledged >= stream.getConnection().getOkHttpSettings().getInitialWindowSize() / 2) {
                                    stream.getConnection().writeWindowUpdateLater$okhttp(stream.getId(), unacknowledged);
                                    stream.getReadBytes().update(0L, unacknowledged);
                                }
                                retry = false;
                            }
                            else {
                                if (!this.isFinished && errorException == null) {
                                    try {
                                        // Blocks until another thread calls notifyAll on the
                                        // stream (close does this), after which the loop runs
                                        // again with retry still true.
                                        stream.wait();
                                    }
                                    catch (final InterruptedException ex) {
                                        Thread.currentThread().interrupt();
                                        throw new InterruptedIOException();
                                    }
                                }
                                else {
                                    retry = false;
                                }
                                // With retry false, -1 means either end of stream or a pending
                                // error, which is sorted out after the loop.
                                read = -1L;
                            }
                        }
                        finally {
                            if (timeoutEntered) {
                                stream.getReadTimeout$okhttp().exitAndThrowIfTimedOut();
                            }
                        }
                    }
                    this.stream.getConnection().getFlowControlListener$okhttp().getClass();
                } while (retry);
                // After the loop, bytes that were read are returned even if an error is pending;
                // otherwise the pending error is thrown; otherwise -1 signals end of stream.
                if (read != -1L) {
                    return read;
                }
                if (errorException != null) {
                    throw errorException;
                }
                return -1L;
            }
            CheckFailures.fail("byteCount < 0: " + byteCount);
            return 0L;
        }
        catch (final Throwable thrown) {
            // Every throwable, including checked IOException, is rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final Timeout timeout() {
        return this.stream.getReadTimeout$okhttp();
    }
    
    @Override
    public final void close() throws IOException {
        final Http2Stream stream = this.stream;
        long size;
        synchronized (stream) {
            this.closed = true;
            final Buffer receiveBuffer = this.receiveBuffer;
            size = receiveBuffer.size();
            receiveBuffer.clear();
            stream.notifyAll();
        }
        if (size > 0L) {
            stream.getConnection().updateConnectionFlowControl$okhttp(size);
        }
        this.stream.cancelStreamIfNecessary$okhttp();
    }
    
    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
