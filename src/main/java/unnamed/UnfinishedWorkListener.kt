package unnamed

import androidx.work.Logger
import java.util.concurrent.TimeUnit

/** WorkManager's UnfinishedWorkListener constants (private in work-runtime): its log tag and longest wait. */
object UnfinishedWorkListener {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("UnfinishedWorkListener")

    @JvmField
    val MAX_DELAY_MS: Long = TimeUnit.HOURS.toMillis(1)
}
