package unnamed

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * material3 LinearProgressIndicator for Java callers: [progress] gives the fraction; the colour,
 * stroke cap, gap and stop-indicator slots hold R8's placeholders for the defaults.
 */
object o24 {
    @JvmStatic
    @Composable
    fun b(progress: () -> Any?, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStopIndicator: Any?) {
        LinearProgressIndicator({ (progress() as Number).toFloat() }, modifier)
    }
}
