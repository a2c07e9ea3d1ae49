package unnamed

import androidx.compose.material3.SliderColors
import androidx.compose.ui.graphics.Color

/**
 * SliderColors for Java callers, packed Color values in material3's order: thumb, active track,
 * active tick, inactive track, inactive tick, then the five disabled ones.
 */
class SliderColorValues(
    @JvmField val thumbColor: Long,
    @JvmField val activeTrackColor: Long,
    @JvmField val activeTickColor: Long,
    @JvmField val inactiveTrackColor: Long,
    @JvmField val inactiveTickColor: Long,
    @JvmField val disabledThumbColor: Long,
    @JvmField val disabledActiveTrackColor: Long,
    @JvmField val disabledActiveTickColor: Long,
    @JvmField val disabledInactiveTrackColor: Long,
    @JvmField val disabledInactiveTickColor: Long,
) {
    fun toColors(): SliderColors = SliderColors(
        color(thumbColor), color(activeTrackColor), color(activeTickColor), color(inactiveTrackColor),
        color(inactiveTickColor), color(disabledThumbColor), color(disabledActiveTrackColor),
        color(disabledActiveTickColor), color(disabledInactiveTrackColor), color(disabledInactiveTickColor),
    )

    private fun color(value: Long) = Color(value.toULong())
}
