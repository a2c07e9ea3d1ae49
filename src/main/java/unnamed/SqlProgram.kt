package unnamed

import android.database.sqlite.SQLiteProgram

/** A compiled SQL program with bind arguments (androidx.sqlite's internal FrameworkSQLiteProgram). Indices start at 1. */
open class SqlProgram(val sqliteProgram: SQLiteProgram) {
    fun bindNull(index: Int) {
        sqliteProgram.bindNull(index)
    }

    fun bindLong(index: Int, value: Long) {
        sqliteProgram.bindLong(index, value)
    }

    fun bindDouble(index: Int, value: Double) {
        sqliteProgram.bindDouble(index, value)
    }
}
