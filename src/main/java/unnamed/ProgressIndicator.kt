@file:JvmName("ProgressIndicator")

package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** material3's indeterminate CircularProgressIndicator; the other slots are R8's placeholders. */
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
