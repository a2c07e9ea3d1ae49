package unnamed

import java.util.Locale

/** Seconds as watch-time text: whole values without decimals, others with up to two (12.50 -> "12.5"). */
object SecondsFormatter {
    @JvmStatic
    fun format(seconds: Float): String =
        if (seconds == seconds.toLong().toFloat()) {
            seconds.toLong().toString()
        } else {
            String.format(Locale.ROOT, "%.2f", seconds).trimEnd('0').trimEnd('.')
        }
}
