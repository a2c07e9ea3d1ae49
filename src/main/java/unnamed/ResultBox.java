package unnamed;

/** A result that arrives once, from another thread: a value or a failure. getOrThrow waits for it. */
public final class ResultBox {
    private boolean done;
    private Object value;
    private Throwable failure;

    public synchronized void complete(Object value) {
        if (!this.done) {
            this.value = value;
            this.done = true;
            notifyAll();
        }
    }

    public synchronized void fail(Throwable failure) {
        if (!this.done) {
            this.failure = failure;
            this.done = true;
            notifyAll();
        }
    }

    /** Blocks until the result is there; returns the value or throws the failure. */
    public static Object getOrThrow(ResultBox box) throws InterruptedException {
        synchronized (box) {
            while (!box.done) {
                box.wait();
            }
            if (box.failure != null) {
                throw ResultBox.<RuntimeException>sneaky(box.failure);
            }
            return box.value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable failure) throws T {
        throw (T) failure;
    }
}
