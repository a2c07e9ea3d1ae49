package unnamed

import androidx.compose.material3.SliderColors
import androidx.compose.ui.graphics.Color

/**
 * SliderColors under its R8 name, packed Color values in material3's order: thumb, active track,
 * active tick, inactive track, inactive tick, then the five disabled ones.
 */
class pt4(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: Long,
    @JvmField val e: Long,
    @JvmField val f: Long,
    @JvmField val g: Long,
    @JvmField val h: Long,
    @JvmField val i: Long,
    @JvmField val j: Long,
) {
    fun toColors(): SliderColors = SliderColors(
        color(a), color(b), color(c), color(d), color(e), color(f), color(g), color(h), color(i), color(j),
    )

    private fun color(value: Long) = Color(value.toULong())
}
