package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.room.Room
import androidx.room.RoomDatabase

/** Room helpers and a Spacer for Java callers. */
object vs2 {
    /** Spacer([modifier]) for Java callers. */
    @JvmStatic
    fun f(composer: Composer, modifier: Modifier) = ComposeCalls.spacer(composer, modifier)

    /** Room.databaseBuilder, with the settings kept in fields until [Builder.b] builds. */
    @JvmStatic
    fun <T : RoomDatabase> w(context: Context, klass: Class<T>, name: String): Builder<T> =
        Builder(Room.databaseBuilder(context, klass, name))

    class Builder<T : RoomDatabase>(private val builder: RoomDatabase.Builder<T>) {
        /** requireMigration: false allows a destructive migration when no migration is found. */
        @JvmField
        var n = true

        /** allowDestructiveMigrationOnDowngrade. */
        @JvmField
        var o = false

        /** allowDestructiveMigrationForAllTables (dropAllTables). */
        @JvmField
        var p = false

        /** The callbacks. */
        @JvmField
        val d: MutableList<RoomDatabase.Callback> = ArrayList()

        /** build(). */
        fun b(): T {
            if (!n) {
                builder.fallbackToDestructiveMigration(p)
            }
            if (o) {
                builder.fallbackToDestructiveMigrationOnDowngrade(p)
            }
            for (callback in d) {
                builder.addCallback(callback)
            }
            return builder.build()
        }
    }
}
