package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlin.math.roundToInt

/**
 * The percent slider's onValueChange: stores the value in [progress], ticks [haptics] when the
 * rounded percent passes a multiple of 5, and hands the value on to [callback].
 */
class SliderValueHandler(private val progress: PercentSliderState, private val haptics: HapticFeedback, private val callback: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        val percent = (value as Number).toFloat()
        val before = progress.value.floatValue.roundToInt() / 5
        progress.value.floatValue = percent
        if (percent.roundToInt() / 5 != before) {
            haptics.performHapticFeedback(HapticFeedbackType.SegmentTick)
        }
        callback(percent)
        return Unit
    }
}
