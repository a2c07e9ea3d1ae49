package unnamed;

import androidx.work.impl.utils.taskexecutor.SerialExecutor;

/** WorkManager's task executor, as far as the status query uses it: its serial executor. */
public final class TaskExecutorImpl {
    public final SerialExecutor serialExecutor;

    public TaskExecutorImpl(SerialExecutor serialExecutor) {
        this.serialExecutor = serialExecutor;
    }
}
