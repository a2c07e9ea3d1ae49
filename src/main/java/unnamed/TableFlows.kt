package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/** Room's table-watching flow, as a generated DAO's Flow query builds it. */
object TableFlows {
    /**
     * FlowUtil.createFlow: runs [block] once and again each time one of [tableNames] changes,
     * emitting each result.
     */
    @JvmStatic
    fun <R> observe(
        db: RoomDatabase,
        inTransaction: Boolean,
        tableNames: Array<String>,
        block: (SQLiteConnection) -> R,
    ): Flow<R> = createFlow(db, inTransaction, tableNames, block)
}
