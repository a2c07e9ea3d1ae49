package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material3.ExperimentalMaterial3Api

/** A material3 tooltip state as AnimatedTooltip reads it: [targetState] is its shown/hidden transition state. */
@OptIn(ExperimentalMaterial3Api::class)
class TooltipState(@JvmField val state: androidx.compose.material3.TooltipState) {
    @JvmField
    val targetState: MutableTransitionState<Boolean> = state.transition
}
