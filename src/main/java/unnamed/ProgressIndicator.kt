@file:JvmName("ProgressIndicator")

package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** material3's indeterminate CircularProgressIndicator; the other slots are placeholders. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun circular(
    modifier: Modifier = Modifier,
    color: Long = 0L,
    strokeWidth: Float = 0f,
    trackColor: Long = 0L,
    strokeCap: Int = 0,
    gapSize: Float = 0f,
) {
    CircularProgressIndicator(modifier)
}

/**
 * material3 LinearProgressIndicator: [progress] gives the fraction; the colour, stroke cap, gap
 * and stop-indicator slots hold placeholders for the defaults.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun linear(progress: () -> Any?, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStopIndicator: Any?) {
    LinearProgressIndicator({ (progress() as Number).toFloat() }, modifier)
}
