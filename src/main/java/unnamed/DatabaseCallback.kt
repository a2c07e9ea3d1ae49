package unnamed

import android.content.Context
import androidx.room.RoomDatabase

/** The database's callback (kind 0); it keeps Room's default create and open handling. */
class DatabaseCallback(private val context: Context, @JvmField val kind: Int) : RoomDatabase.Callback()
