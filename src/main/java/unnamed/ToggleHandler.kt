package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlin.math.roundToInt

/**
 * The percent slider's onValueChange: stores the value in [progress], ticks [haptics] when the
 * rounded percent passes a multiple of 5, and hands the value on to [callback].
 */
class ToggleHandler(private val progress: gu4, private val haptics: ToggleState, private val callback: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        val percent = (value as Number).toFloat()
        val before = progress.c.h().roundToInt() / 5
        progress.c.i(percent)
        if (percent.roundToInt() / 5 != before) {
            haptics.performHapticFeedback(HapticFeedbackType.SegmentTick)
        }
        callback(percent)
        return Unit
    }
}
