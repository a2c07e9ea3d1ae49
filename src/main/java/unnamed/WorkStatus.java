package unnamed;

import androidx.work.WorkInfo;

/** The stored state of one work request. */
public final class WorkStatus {
    public final WorkInfo.State state;

    public WorkStatus(WorkInfo.State state) {
        this.state = state;
    }
}
