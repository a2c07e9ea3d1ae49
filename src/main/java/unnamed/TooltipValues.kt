package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipDefaults

/** Plain tooltip defaults for Java callers: [maxWidth] is the tooltip's maximum width in dp. */
@OptIn(ExperimentalMaterial3Api::class)
object TooltipValues {
    @JvmField
    val maxWidth: Float = TooltipDefaults.plainTooltipMaxWidth.value
}
