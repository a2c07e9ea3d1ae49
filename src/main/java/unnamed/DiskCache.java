package unnamed;

import java.io.IOException;

import okio.BufferedSink;

/**
 * The state of a journaled disk cache that its cleanup job reads and writes (Coil's DiskLruCache
 * keeps these private): the lock, the open/closed flags, the failure flags, the count of journal
 * operations since the last rewrite, and the journal writer.
 */
public abstract class DiskCache {
    public final Object lock = new Object();
    public boolean initialized;
    public boolean closed;
    public boolean trimFailed;
    public boolean rebuildFailed;
    public int redundantOpCount;
    public BufferedSink journalWriter;

    /** Removes entries until the cache fits its size limit. */
    public abstract void trimToSize() throws IOException;

    /** Writes a fresh journal without the redundant operations. */
    public abstract void rebuildJournal() throws IOException;
}
