package unnamed

import androidx.compose.runtime.Composer

/**
 * A composition local for Java callers, read through [reader] (given the composer) in the type its
 * callers cast the value to; [read] is its consume.
 */
class CompositionLocalReader(private val reader: (Composer) -> Any?) {
    fun read(composer: Composer): Any? = reader(composer)

    companion object {
        /** MaterialTheme's values ([ThemeValues]). */
        @JvmStatic
        fun theme(): CompositionLocalReader = CompositionLocalReader { ComposeCalls.theme(it) }
    }
}
