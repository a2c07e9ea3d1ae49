package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** A preset chip's click: sets [progress] to [preset] percent, ticks, and hands the value to [callback]. */
class PresetChipHandler(private val haptics: HapticFeedback, private val progress: PercentSliderState, private val preset: Int, private val callback: (Any?) -> Any?) : () -> Any {
    override fun invoke(): Any {
        progress.value.floatValue = preset.toFloat()
        haptics.performHapticFeedback(HapticFeedbackType.SegmentTick)
        callback(preset.toFloat())
        return Unit
    }
}
