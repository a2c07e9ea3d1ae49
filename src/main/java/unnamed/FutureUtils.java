package unnamed;

import java.util.concurrent.FutureTask;

/** Starts an ExecutorFutureTask on its executor and hands it back with its future set. */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static ExecutorFutureTask launchFuture(ExecutorFutureTask task) {
        task.future = new FutureTask<>(task);
        task.executor.execute(task.future);
        return task;
    }
}
