package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** The switch's onCheckedChange: a toggle haptic, then the new value to [callback]. */
class StateCallbackLambda(
    private val haptic: HapticFeedback,
    private val callback: (Boolean) -> Unit,
    private val tag: Byte,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        haptic.performHapticFeedback(if (checked) HapticFeedbackType.ToggleOn else HapticFeedbackType.ToggleOff)
        callback(checked)
    }
}
