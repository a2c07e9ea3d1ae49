package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

/** Reads the state of one work request from WorkManager's database; null when it is unknown. */
public final class WorkInfoQuery {
    public final java.util.UUID id;
    public final byte kind;

    public WorkInfoQuery(java.util.UUID id, byte kind) {
        this.id = id;
        this.kind = kind;
    }

    public WorkStatus query(WorkDatabase database) {
        WorkSpec.WorkInfoPojo pojo = database.workSpecDao().getWorkStatusPojoForId(this.id.toString());
        return pojo != null ? new WorkStatus(pojo.toWorkInfo().getState()) : null;
    }
}
