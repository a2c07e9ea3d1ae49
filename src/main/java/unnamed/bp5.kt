package unnamed

import androidx.work.Logger
import java.util.concurrent.TimeUnit

/** WorkManager's UnfinishedWorkListener constants (private in work-runtime): its log tag and longest wait. */
object bp5 {
    @JvmField
    val a: String = Logger.tagWithPrefix("UnfinishedWorkListener")

    @JvmField
    val b: Long = TimeUnit.HOURS.toMillis(1)
}
