package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** A preset chip's click: sets [progress] to [preset] percent, ticks, and hands the value to [callback]. */
class ChipHandler(private val haptics: ToggleState, private val progress: gu4, private val preset: Int, private val callback: (Any?) -> Any?) : () -> Any {
    override fun invoke(): Any {
        progress.c.i(preset.toFloat())
        haptics.performHapticFeedback(HapticFeedbackType.SegmentTick)
        callback(preset.toFloat())
        return Unit
    }
}
