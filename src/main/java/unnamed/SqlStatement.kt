package unnamed

import android.database.sqlite.SQLiteStatement

/** A compiled SQL statement (androidx.sqlite's internal FrameworkSQLiteStatement). */
class SqlStatement(val sqliteStatement: SQLiteStatement) : SqlProgram(sqliteStatement)
