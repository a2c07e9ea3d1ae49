package unnamed

import android.database.sqlite.SQLiteDatabase

/** An SQLite database as androidx.sqlite's (internal) FrameworkSQLiteDatabase wraps it. */
class SqliteDb(val database: SQLiteDatabase) {
    fun execSql(sql: String) {
        database.execSQL(sql)
    }

    fun compileStatement(sql: String): SqlStatement = SqlStatement(database.compileStatement(sql))

    companion object {
        /** The "OR ..." clause of each SQLiteDatabase.CONFLICT_* value, by index. */
        @JvmField
        val conflictValues: Array<String> = arrayOf("", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE ")
    }
}
