/*
 * Fetches a context's WorkManagerImpl and keeps its work database and serial task executor
 * together, so one object gives access to stored work and to ordered execution.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

/** WorkManager's database and task executor, read as fields (private in WorkManagerImpl). */
public final class WorkManagerCore {
    public final WorkDatabase workDatabase;
    public final TaskExecutorImpl taskExecutor;

    private WorkManagerCore(WorkDatabase workDatabase, TaskExecutorImpl taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }

    public static WorkManagerCore getInstance(Context context) {
        WorkManagerImpl impl = WorkManagerImpl.getInstance(context);
        // Each call builds a new TaskExecutorImpl around WorkManager's serial executor.
        return new WorkManagerCore(impl.getWorkDatabase(), new TaskExecutorImpl(impl.getWorkTaskExecutor().getSerialTaskExecutor()));
    }
}
