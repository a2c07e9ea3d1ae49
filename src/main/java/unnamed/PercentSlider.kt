package unnamed

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The percent slider (0 to 100) for Java callers: [state]'s value, [onValueChange] and [colors];
 * the null slots are placeholders for defaults.
 */
object PercentSlider {
    @JvmStatic
    @Composable
    fun slider(
        state: PercentSliderState,
        onValueChange: (Any?) -> Any?,
        modifier: Modifier,
        enabled: Boolean = true,
        onValueChangeFinished: Any? = null,
        colors: SliderColorValues,
        interactionSource: Any? = null,
        thumb: Any? = null,
        track: Any? = null,
    ) {
        Slider(
            value = state.value.floatValue,
            onValueChange = { onValueChange(it) },
            modifier = modifier,
            enabled = enabled,
            valueRange = 0f..100f,
            colors = colors.toColors(),
        )
    }
}
