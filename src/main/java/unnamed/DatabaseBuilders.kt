package unnamed

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** Room's database builder, with the settings kept in fields until [Builder.build] builds. */
object DatabaseBuilders {
    /** Room.databaseBuilder. */
    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): Builder<T> =
        Builder(Room.databaseBuilder(context, klass, name))

    class Builder<T : RoomDatabase>(private val builder: RoomDatabase.Builder<T>) {
        /** requireMigration: false allows a destructive migration when no migration is found. */
        @JvmField
        var requireMigration = true

        /** allowDestructiveMigrationOnDowngrade. */
        @JvmField
        var allowDestructiveMigrationOnDowngrade = false

        /** allowDestructiveMigrationForAllTables (dropAllTables). */
        @JvmField
        var dropAllTables = false

        /** The callbacks. */
        @JvmField
        val callbacks: MutableList<RoomDatabase.Callback> = ArrayList()

        fun build(): T {
            if (!requireMigration) {
                builder.fallbackToDestructiveMigration(dropAllTables)
            }
            if (allowDestructiveMigrationOnDowngrade) {
                builder.fallbackToDestructiveMigrationOnDowngrade(dropAllTables)
            }
            for (callback in callbacks) {
                builder.addCallback(callback)
            }
            return builder.build()
        }
    }
}
