/*
 * Wraps a DatabaseQuery as a Callable, together with the executor and debug tag it is meant for.
 * call runs the query on whichever thread invokes it and returns its result.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/** A DatabaseQuery to run on an executor; future is set once FutureUtils.launchFuture starts it. */
public final class ExecutorFutureTask implements Callable<Object> {
    public final Executor executor;
    public final String debugTag;
    public final DatabaseQuery task;
    public final byte kind;
    /**
     * Null until assigned; this class never sets it.
     */
    public FutureTask<Object> future;

    public ExecutorFutureTask(Executor executor, String debugTag, DatabaseQuery task, byte kind) {
        this.executor = executor;
        this.debugTag = debugTag;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return this.task.run();
    }
}
