/*
 * Binds a work-info query to the WorkDatabase it reads, so a caller can later run it with no
 * arguments and get the query's WorkStatus.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

/** A WorkInfoQuery bound to the database it runs on. */
public final class DatabaseQuery {
    public final WorkInfoQuery query;
    public final WorkDatabase database;
    public final byte kind;

    public DatabaseQuery(WorkInfoQuery query, WorkDatabase database, byte kind) {
        this.query = query;
        this.database = database;
        this.kind = kind;
    }

    public WorkStatus run() {
        return this.query.query(this.database);
    }
}
