package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback

/** The haptics a control ticks with (LocalHapticFeedback), under the name ComposableSlot gives it. */
class ToggleState(@JvmField val haptic: HapticFeedback) : HapticFeedback by haptic
