package unnamed;

/** Waits on a result that another thread delivers (ContinuationRunner body 8 reads it interruptibly). */
public final class Awaiter {
    public final ResultBox result = new ResultBox();
}
