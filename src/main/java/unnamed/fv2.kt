package unnamed

import kotlin.math.roundToInt

/** Kotlin math helpers. */
object fv2 {
    /** roundToInt. */
    @JvmStatic
    fun H(value: Float): Int = value.roundToInt()
}
