/*
 * Every 15 seconds while the scope is active, fetches current and total time on the main thread.
 * Reports progress once playback has advanced at least 1.5 seconds, and reports completion near
 * the end.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class WatchtimeReporter(
    val watchtimeUrl: String,
    val videoId: String,
    val cpn: String,
    val clientContext: ClientContext,
    val visitorData: String,
    val title: String
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Starting at 0 makes the first report span from 0 to the current time.
        var lastReportedTime = 0f

        while (scope.isActive) {
            delay(15000L.toDuration(DurationUnit.MILLISECONDS))
            // A null state skips this tick and leaves lastReportedTime unchanged.
            val state = withContext(Dispatchers.Main.immediate, FetchWatchtime()) ?: continue
            val currentTime = state.first
            val totalDuration = state.second

            // With a last value of 30.0, a current time of 31.0 is skipped because it is below
            // 31.5, while 31.6 is reported.
            if (currentTime >= lastReportedTime + 1.5f) {
                // The final branch runs when currentTime + 20 ≥ totalDuration, for example 95 + 20
                // ≥ 110, and also when either value is NaN.
                if (!(currentTime + 20f < totalDuration)) {
                    // A whole duration drops its decimals, so 120.0 becomes "120", and Locale.ROOT
                    // keeps a dot separator, so 120.50 becomes "120.5".
                    val finalFormatted = if (totalDuration == totalDuration.toLong().toFloat()) {
                        totalDuration.toLong().toString()
                    } else {
                        String.format(Locale.ROOT, "%.2f", totalDuration).trimEnd('0').trimEnd('.')
                    }

                    WatchtimeApi.report(watchtimeUrl, videoId, cpn, finalFormatted, finalFormatted, clientContext, visitorData)
                    Log.d("ExamplePrint", "Watchtime complete: $totalDuration ($title)")
                    synchronized(LogLock.lock) {}
                    WatchtimeApi.finish()
                } else {
                    val currentFormatted = SecondsFormatter.format(lastReportedTime)
                    val nextFormatted = SecondsFormatter.format(currentTime)
                    WatchtimeApi.report(watchtimeUrl, videoId, cpn, currentFormatted, nextFormatted, clientContext, visitorData)
                    lastReportedTime = currentTime
                    Log.d("ExamplePrint", "Watchtime update: $currentFormatted → $nextFormatted ($title)")
                    synchronized(LogLock.lock) {}
                }
            }
        }
    }
}
