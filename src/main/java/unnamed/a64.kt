package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.sqlite.SQLiteConnection

/** Room's DBUtil, as Room-generated DAO code calls it. */
object a64 {
    /** performBlocking: runs [block] on a connection, in a transaction when [inTransaction]. */
    @JvmStatic
    fun <R> e0(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performBlocking(db, isReadOnly, inTransaction, block)

    /** performInTransactionSuspending: runs [block] in a transaction. */
    @JvmStatic
    suspend fun <R> d0(db: RoomDatabase, block: suspend () -> R): R =
        performInTransactionSuspending(db, block)
}
